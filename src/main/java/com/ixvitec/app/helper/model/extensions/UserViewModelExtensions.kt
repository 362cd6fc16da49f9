/*
 * Builds display text for a user. NEW accounts get a fixed name and others get first and last
 * names. Language codes and skill names are joined with commas, and skills are split into
 * certificate skills and all others.
 */
package com.ixvitec.app.helper.model.extensions

import java.util.Locale
import org.openapitools.client.model.SkillsType
import org.openapitools.client.model.UserAccountStatus
import org.openapitools.client.model.UserViewModel

/**
 * accountStatus must be set; a null status throws here and in getDisplayName.
 */
fun UserViewModel.isAnonymous(): Boolean = accountStatus!! == UserAccountStatus.NEW

fun UserViewModel.getDisplayName(): String = when (isAnonymous()) {
        true -> "Fast Seeker"
        // Missing names become empty strings, so a user with only a first name gets a trailing
        // space, e.g. "Sam ".
        false -> "${this.firstname ?: ""} ${this.surname ?: ""}"
}

fun UserViewModel.getLanguagesCodes() = languages.map { it.code }

/**
 * Codes such as en and de become "EN, DE"; uppercasing follows the device's default locale.
 */
fun UserViewModel.getLanguagesCodesString() = getLanguagesCodes().joinToString(", ").uppercase(Locale.getDefault())

fun UserViewModel.getCertificateSkills() = skills.filter { it.type == SkillsType.CERTIFICATE }

fun UserViewModel.getCertificateSkillsNames() = getCertificateSkills().map { it.name }

fun UserViewModel.getCertificateSkillsString() = getCertificateSkillsNames().joinToString(", ")

/**
 * Keeps every type other than CERTIFICATE, so this list and getCertificateSkills together cover
 * all skills.
 */
fun UserViewModel.getNormalSkills() = skills.filter { it.type != SkillsType.CERTIFICATE }

fun UserViewModel.getNormalSkillsNames() = getNormalSkills().map { it.name }

fun UserViewModel.getNormalSkillsNamesString() = getNormalSkillsNames().joinToString(", ")
