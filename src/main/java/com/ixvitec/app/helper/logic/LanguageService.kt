/*
 * Loads the language list once, when the singleton is first touched, by reading the asset
 * languageCodes.json. It turns each entry into a Language model and exposes a read-only list plus
 * lookup maps by code and by name. App.appContext must already be set at that point, or the init
 * block throws.
 */
package com.ixvitec.app.helper.logic

import com.google.gson.reflect.TypeToken
import com.ixvitec.app.helper.App
import org.openapitools.client.JSON
import org.openapitools.client.model.Language

class LanguageService {
    companion object {
        val singleton: LanguageService = LanguageService()
    }

    /**
     * Mirrors one JSON entry with its code and name fields.
     */
    data class DecodeLanguage(val code: String, val name: String)

    val languages: List<Language>
    val languagesByCode: Map<String, Language>
    val languagesByName: Map<String, Language>

    val languageNames: List<String>
        get() {
            return languages.map { it.name }
        }

    init {
        val languagesJson: String =
            App.appContext.assets.open("languageCodes.json").bufferedReader().use {
                it.readText()
            }

        val languagesTmp = JSON().deserialize<List<DecodeLanguage>>(languagesJson, object : TypeToken<List<DecodeLanguage>>(){}.type)

        val languages: MutableList<Language> = arrayListOf()
        val languagesByCode: MutableMap<String, Language> = mutableMapOf()
        val languagesByName: MutableMap<String, Language> = mutableMapOf()

        for (languageTmp in languagesTmp) {
            val language = Language().code(languageTmp.code).name(languageTmp.name)

            languages.add(language)
            // With a duplicate code or name, the later entry overwrites the earlier one in the
            // map, while the list keeps both.
            languagesByCode[language.code] = language
            languagesByName[language.name] = language
        }

        // Read-only copies keep outside code from changing the collections built above.
        this.languages = languages.toList()
        this.languagesByCode = languagesByCode.toMap()
        this.languagesByName = languagesByName.toMap()
    }
}
