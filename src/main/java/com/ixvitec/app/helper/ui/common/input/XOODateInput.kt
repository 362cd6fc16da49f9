/*
 * A text input that opens a date picker dialog instead of taking typed text, and keeps the chosen
 * day as a year, month, day triple. setup builds the dialog on today's date. setupDate moves the
 * dialog to a start day with optional limits and records that day as the baseline. onDateSet
 * stores the pick and shows it in short form, and hasInputChangedSinceSetup compares the pick
 * against the baseline.
 */
package com.ixvitec.app.helper.ui.common.input

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.DatePicker
import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.extensions.clearFocus
import com.ixvitec.app.helper.utility.DateUtils
import com.ixvitec.app.helper.utility.getDateString
import org.threeten.bp.OffsetDateTime

class XOODateInput : XOOTextInput, DatePickerDialog.OnDateSetListener {
    /**
     * Created in setup, so setupDate and onEditTextBeginEditing need setup to have run first.
     */
    private var picker: DatePickerDialog? = null
    private var dateSelected: Triple<Int, Int, Int>? = null
    private var dateSetup: Triple<Int, Int, Int>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun setupAttributes(a: TypedArray) {
        super.setupAttributes(a)
        requiredMessage = this.context.getString(R.string.input_date_required)
    }

    override fun setup() {
        super.setup()
        val now = DateUtils.Now()
        // The picker expects a zero-based month
        picker = DatePickerDialog(this.context,
            android.R.style.Theme_Material_Light_Dialog,
            this,
            now.year,
            now.monthValue - 1,
            now.dayOfMonth)
    }

    override fun onEditTextBeginEditing() {
        App.nav?.clearFocus()
        picker!!.show()
    }

    override fun onEditTextEndEditing() {}
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Month is Zero-based in our date picker
        val oneBasedMonth = (month + 1)
        dateSelected = Triple(year, oneBasedMonth, dayOfMonth)
        val date = DateUtils.GetDate(year, oneBasedMonth, dayOfMonth)
        setupInput(date.getDateString(short = true))
    }

    override fun hasInputChangedSinceSetup(): Boolean {
        // Triples compare by value; with no setupDate and no pick, both are null and this returns
        // false.
        return dateSelected != dateSetup
    }

    fun setupDate(startDate: OffsetDateTime, minDate: OffsetDateTime? = null, maxDate: OffsetDateTime? = null, show: Boolean = false) {
        dateSelected = Triple(startDate.year, startDate.monthValue, startDate.dayOfMonth)
        // Records the baseline, so a later pick of the same day counts as unchanged.
        dateSetup = dateSelected
        // Month 3 in the triple is passed to the picker as month 2.
        picker!!.updateDate(startDate.year, startDate.monthValue - 1, startDate.dayOfMonth)
        // The picker limits are given in milliseconds
        if (minDate != null) {
            picker!!.datePicker.minDate = minDate.toInstant().toEpochMilli()
        }
        if (maxDate != null) {
            picker!!.datePicker.maxDate = maxDate.toInstant().toEpochMilli()
        }
        // Without show, the field text stays as it was even though the triple already holds the
        // start day.
        if (show) {
            setupInput(startDate.getDateString(short = true))
        }
    }

    fun getDateTriple(): Triple<Int, Int, Int>? {
        return dateSelected
    }

    fun getDate(): OffsetDateTime? {
        val selected = dateSelected
        return if (selected != null) {
            // Only the triple is kept, so the returned time is fixed at hour 12, minute 0.
            DateUtils.GetDate(selected.first, selected.second, selected.third, 12, 0)
        } else {
            null
        }
    }
}
