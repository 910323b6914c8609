package app.model.editable;

import app.model.snapshot.Label;

import io.realm.RealmObject;

public class LanguageSetting extends RealmObject {
	private String language;
	
	/**
	 * A new object defaults to "en-us". setLanguage and assignLanguage both store the value
	 * unchanged, null included.
	 */
	public LanguageSetting() {
		assignLanguage("en-us");
	}
	
	public String getLanguage() {
		return language;
	}
	
	public Label toInfo() {
		return new Label(
				getLanguage()
		);
	}
	
	public void setLanguage(String language) {
		assignLanguage(language);
	}
	
	public void assignLanguage(String language) {
		this.language = language;
	}
}
