// Stand-in for the game: a serialized form the codecs can read and write. The stand-in codecs work on
// JSON only, so a format just converts to and from gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface DynamicOps<T> {
    JsonElement toJson(T input);

    T fromJson(JsonElement json);
}
