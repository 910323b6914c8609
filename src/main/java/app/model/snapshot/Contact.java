package app.model.snapshot;

/**
 * SunEntity.toMapping passes name and email through unchecked, so either may be null.
 */
public class Contact {

    private String name;
    private String email;

    public Contact(String name, String email, float score) {
        this.name = name;
        this.email = email;
    }

    public String getSunEpochRise() {
        return name;
    }

    public String getSunEpochSet() {
        return email;
    }

}
