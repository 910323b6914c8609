/*
 * Holds the chosen language tag as a Realm object, set to en-us on construction. setLanguage and
 * assignLanguage both write the same field, and toInfo wraps that field in a mapping.
 */
package app.model.editable;

import com.dorsato.iptv.data.mapping.LanguageSettingMapping;

import io.realm.RealmObject;

public class LanguageSetting extends RealmObject {
	private String language;
	
	public LanguageSetting() {
		assignLanguage("en-us");
	}
	
	public String getLanguage() {
		return language;
	}
	
	public LanguageSettingMapping toInfo() {
		return new LanguageSettingMapping(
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
