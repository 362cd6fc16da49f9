/*
 * Page contract: an optional back page (none by default), a reload hook and a required back
 * action.
 */
package com.ixvitec.app.helper.ui.navigation

interface IPage {

    val backPage: IPage? get() {
        return null
    }

    fun reloadData() {}

    fun backAction()

}
