/*
 * Turns one JSON object from the server into an id and name pair.
 */
package com.draromex.utillib.entity;

import com.google.gson.JsonObject;

/**
 * A category under a parent category, as the app's server lists it.
 */
public class Category1 {
    public String id;
    public String name;

    public static Category1 fromJson(JsonObject json) {
        Category1 category = new Category1();
        // Both keys must be present: Gson's get returns null for a missing key, and getAsString on
        // that null then throws.
        category.id = json.get("id").getAsString();
        category.name = json.get("name").getAsString();
        return category;
    }
}
