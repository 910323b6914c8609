/*
 * Realm record holding two strings and a score. bind fills the strings from a Sun, and toMapping
 * copies all three into a Contact.
 */
package com.dorsato.iptv.weather.realm;

import app.model.snapshot.Contact;
import com.core.imosys.data.network.model.weather.Sun;
import io.realm.RealmObject;

public class SunEntity extends RealmObject {

    /**
     * bind stores the Sun's description in name and its category in email.
     */
    private String name;
    private String email;
    /**
     * A new instance has score 0, and nothing in this class writes it.
     */
    private float score;

    public SunEntity() {
    }

    private void applyName(String name) {
        setName(name);
    }

    private void applyEmail(String email) {
        setEmail(email);
    }

    public String getName() {
        return name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Contact toMapping() {
        // Contact takes name, email and score in that order.
        return new Contact(getName(), getEmail(), getScore());
    }

    /**
     * Copies only name and email, and score keeps its current value. Null strings from the Sun are
     * stored as they are, and a null Sun throws NullPointerException.
     */
    public void bind(Sun sun) {
        applyName(sun.getDescription());
        applyEmail(sun.getCategory());
    }

    public String getEmail() {
        return email;
    }

    public float getScore() {
        return score;
    }

    public void setName(String name) {
        this.name = name;
    }

}
