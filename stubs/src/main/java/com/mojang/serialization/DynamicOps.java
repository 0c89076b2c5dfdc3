// Stand-in for the game: a serialized form the codecs can read; the stand-in codecs read gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface DynamicOps<T> {
    JsonElement toJson(T input);
}
