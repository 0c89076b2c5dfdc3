// Stand-in for the game: the JSON format of the codecs (gson trees as they are).
package com.mojang.serialization;

import com.google.gson.JsonElement;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    protected JsonOps() {
    }

    public JsonElement toJson(JsonElement input) { return input; }
}
