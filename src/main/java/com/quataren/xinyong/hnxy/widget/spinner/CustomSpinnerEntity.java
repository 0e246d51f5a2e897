package com.quataren.xinyong.hnxy.widget.spinner;

/**
 * One spinner row: an id and the name shown (JSON "id", "name").
 */
public class CustomSpinnerEntity {

    public String id;
    public String name;

    public CustomSpinnerEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
