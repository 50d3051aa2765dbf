/*
 * Shows a four-digit keypad that either checks the typed PIN against the one saved in
 * AppPreferences or, when none is saved, has the user type a new PIN twice and then saves it.
 * onCreate picks the mode once from the saved PIN and shows the matching header view. onItemClick
 * later reads that view's visibility to know the mode. Digits collect in enteredPin, which
 * updateDots mirrors on four dots. A finished entry ends in navigateAfterPin, which reads the
 * "where" extra to decide whether to open MainActivity before closing.
 */
package com.elrolix.closet.privatealbums.ui

import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrolix.closet.privatealbums.R
import com.elrolix.closet.privatealbums.binding.ActivityLockPinCodeBinding
import com.elrolix.closet.privatealbums.decoration.AppPreferences
import com.elrolix.closet.privatealbums.AppUtilsKt.showToast
import com.elrolix.closet.privatealbums.widget.PromptPopupView
import com.elrolix.closet.privatealbums.widget.statusbar.StatusBarUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.XPopup

class LockPinCodeActivity : AppCompatActivity(), OnItemClickListener {

    private lateinit var binding: ActivityLockPinCodeBinding
    /**
     * Value of the "where" extra. Only "main" makes navigateAfterPin open MainActivity; any other
     * value, or none, just closes this screen.
     */
    private var launchSource: String? = null
    /**
     * True when a PIN is already saved. In that mode Back is swallowed, so the screen cannot be
     * left without the right PIN.
     */
    private var verifyMode = false
    // -1 marks the empty cells of the keypad grid
    private val numberList = arrayListOf(1, 2, 3, 4, 5, 6, 7, 8, 9, -1, 0, -1)
    /**
     * Digits typed so far, at most four. It is reset to empty after each full entry is checked or
     * stored.
     */
    private var enteredPin = ""
    /**
     * Holds the first of the two entries while a PIN is being created. While it is empty, the next
     * full entry counts as the first one.
     */
    private var firstPin = ""

    /**
     * Each cell shows its number. The -1 cells get no text, so they stay as the item layout leaves
     * them.
     */
    inner class PinNumberAdapter(list: MutableList<Int>) :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_lock_pin_code_btn, list) {

        override fun convert(holder: BaseViewHolder, item: Int) {
            bindNumber(holder, item)
        }

        protected fun bindNumber(holder: BaseViewHolder, number: Int) {
            if (number >= 0)
                holder.setText(R.id.btnNumberTv, number.toString())
        }
    }

    /**
     * Resets all four dots to the outline drawable, then fills one dot per typed digit; for
     * example, "12" fills dots 1 and 2. enteredPin never exceeds four characters, so dots[i] stays
     * in range.
     */
    private fun updateDots() {
        val dots = arrayOf(binding.dot1, binding.dot2, binding.dot3, binding.dot4)
        for (i in 0 until 4) {
            dots[i].setBackground(ContextCompat.getDrawable(this, R.drawable.bg_pin_dot_white_t))
        }
        for (i in enteredPin.indices) {
            dots[i].setBackground(ContextCompat.getDrawable(this, R.drawable.bg_pin_dot_white))
        }
    }

    private fun navigateAfterPin() {
        if (launchSource == "main") {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            return
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLockPinCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setTranslucentStatus(this)
        StatusBarUtils.setRootViewFitsSystemWindows(this, false)

        launchSource = intent.getStringExtra("where")
        verifyMode = !AppPreferences.getInstance().pinCode.isNullOrEmpty()
        if (verifyMode) {
            binding.verifyPinImageView.visibility = View.VISIBLE
        } else {
            binding.createPinTv.visibility = View.VISIBLE
        }

        val numberAdapter = PinNumberAdapter(numberList)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = numberAdapter
        numberAdapter.setOnItemClickListener(this)

        binding.deleteBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (getSystemService(VIBRATOR_SERVICE) as Vibrator).vibrate(50L)
                // Every tap vibrates, but a digit is dropped only when there is one.
                if (!enteredPin.isEmpty()) {
                    enteredPin = enteredPin.substring(0, enteredPin.length - 1)
                    updateDots()
                }
            }
        })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position maps straight into numberList, so positions 9 and 11 are the blank cells
        // and 10 is zero.
        val number = numberList[position]
        if (number < 0 ) return
        if (enteredPin.length >= 4) return
        (getSystemService(VIBRATOR_SERVICE) as Vibrator).vibrate(50L)
        if (enteredPin.length < 4) {
            enteredPin += number.toString()
        }
        updateDots()
        if (enteredPin.length < 4) return
        if (binding.verifyPinImageView.visibility == View.VISIBLE) {
            if (enteredPin != AppPreferences.getInstance().pinCode) {
                // A wrong PIN clears the entry and the dots so the user starts over. The shown
                // code sets no limit on tries.
                enteredPin = ""
                updateDots()
                showToast(this, getString(R.string.verify_pin_code_failed))
                return
            }
            // The right PIN also makes this the lock type, as when one is created.
            AppPreferences.getInstance().lockType = 1
        } else {
            // First entry is kept and the user is asked to repeat it
            if (firstPin.isEmpty()) {
                // For example, typing 1, 2, 3, 4 stores "1234" here, clears the dots and changes
                // the prompt to ask for the PIN again.
                firstPin = enteredPin
                enteredPin = ""
                updateDots()
                binding.createPinTv.setText(R.string.verify_pin_code)
                return
            }
            // Any mismatch on the second entry throws both entries away and restores the create
            // prompt, so the user starts again from the first entry.
            if (enteredPin != firstPin) {
                XPopup.Builder(this).asCustom(PromptPopupView(this).setHint(getString(R.string.create_pin_code_failed))).show()
                binding.createPinTv.setText(R.string.create_pin_code)
                enteredPin = ""
                firstPin = ""
                updateDots()
                return
            }
            val prefs = AppPreferences.getInstance()
            prefs.lockType = 1
            prefs.pinCode = enteredPin
            showToast(this, getString(R.string.create_pin_code_success))
        }
        navigateAfterPin()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In verify mode Back does nothing. In create mode it leaves through navigateAfterPin
            // without saving a PIN.
            if (verifyMode) return true
            navigateAfterPin()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
