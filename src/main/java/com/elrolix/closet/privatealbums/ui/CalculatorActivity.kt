/*
 * Runs a four-function calculator whose keys sit in a four-column grid built from AlbumConfig's
 * icon list, and opens the albums when the calculator button is long-pressed. Each key click is
 * handled by its grid position: digit, sign, point, percent and backspace keys only edit the
 * display text. Operator and equals keys parse that text into number1 and number2 through
 * saveInput and combine them with calculate. number1, number2, pendingOperator and resetInput
 * carry state across clicks, and CalculatorAdapter draws each key and the highlight that
 * selectItem moves.
 */
package com.elrolix.closet.privatealbums.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrolix.closet.privatealbums.AlbumConfig
import com.elrolix.closet.privatealbums.R
import com.elrolix.closet.privatealbums.binding.ActivityCalculatorBinding
import com.elrolix.closet.privatealbums.decoration.AppPreferences
import com.elrolix.closet.privatealbums.entity.Calculator
import com.elrolix.closet.privatealbums.AppUtilsKt.logError
import com.elrolix.closet.privatealbums.AppUtilsKt.showToast
import com.elrolix.closet.privatealbums.widget.statusbar.StatusBarUtils
import java.math.BigDecimal
import java.math.MathContext

/**
 * Keeps the operands, pending operator and key highlight between presses, and wires the grid and
 * the long-press handler in onCreate.
 */
@SuppressLint("SetTextI18n")
class CalculatorActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCalculatorBinding
    private lateinit var adapter: CalculatorAdapter
    /**
     * Set after an operator or equals so the next digit key starts a new number instead of
     * appending to the shown result.
     */
    private var resetInput: Boolean = false
    /**
     * number1 is the latest entered operand and number2 the earlier operand or running result;
     * both null means nothing is waiting to be combined.
     */
    private var number1: BigDecimal? = null
    private var number2: BigDecimal? = null
    private val items = ArrayList<Calculator>()
    /**
     * Grid position of the highlighted operator key, -1 before any is chosen; clearing the
     * highlight with -1 leaves this value unchanged.
     */
    private var selectedIndex = -1
    // 0 divide, 1 multiply, 2 subtract, 3 add
    private var pendingOperator = -1

    /**
     * Applies pendingOperator to number2 and number1 and shows the result, which stays in number2.
     * It does nothing unless an operator is pending and both operands are set, as when the first
     * operator of a chain is pressed.
     */
    private fun calculate() {
        logError("calculator", "number1=$number1,number2=$number2")
        if (pendingOperator >= 0 && number1 != null && number2 != null) {
            val n1 = number1
            val n2 = number2
            when (pendingOperator) {
                0 -> {
                    // number2 holds the earlier operand and number1 the latest input, so this
                    // computes number2 ÷ number1. DECIMAL64 rounds to 16 significant digits, so 1
                    // ÷ 3 gives 0.3333333333333333 instead of throwing on a non-terminating
                    // quotient. A zero divisor has no quotient: both operands are cleared, as by C,
                    // and a toast says why.
                    if (n1!!.signum() == 0) {
                        showToast(this, getString(R.string.divide_by_zero))
                        number1 = null
                        number2 = null
                        binding.inputTv.text = "0"
                        return
                    }
                    number2 = n2!!.divide(n1, MathContext.DECIMAL64)
                }
                1 -> {
                    number2 = n2!!.multiply(n1)
                }
                2 -> {
                    // Order matters here: with number2 = 8 and number1 = 2 the result is 6.
                    number2 = n2!!.subtract(n1)
                }
                3 -> {
                    number2 = n2!!.add(n1)
                }
            }
            // Clearing number1 means the next saveInput fills number1 again while number2 keeps
            // the running total.
            number1 = null
            binding.inputTv.text = number2.toString()
        }
    }

    /**
     * Parses the display into number1, first moving any value already in number1 to number2. For 5
     * + 3 =, the + key stores 5 in number1; equals moves 5 to number2 and stores 3 in number1, so
     * calculate gives 8.
     */
    private fun saveInput() {
        if (number1 == null) {
            number1 = BigDecimal(binding.inputTv.text.toString())
        } else {
            number2 = number1
            number1 = BigDecimal(binding.inputTv.text.toString())
        }
    }

    /**
     * Moves the highlight to the operator key at position. Passing -1 only clears it.
     */
    private fun selectItem(position: Int) {
        val previousIndex = selectedIndex
        if (position >= 0) {
            // Positions above 0 are the only ones unhighlighted here; position 0 is the clear key,
            // which is never selected.
            if (previousIndex > 0) {
                items[selectedIndex].select = false
                adapter.notifyItemChanged(selectedIndex)
            }
            selectedIndex = position
            items[position].select = true
        } else if (previousIndex > 0) {
            items[previousIndex].select = false
            adapter.notifyItemChanged(selectedIndex)
        }
        adapter.notifyItemChanged(position)
    }

    /**
     * Shows s in the key's text cell; used for digit keys and for the '.' key, whose label is
     * stored as an image name.
     */
    private fun bindNumber(holder: BaseViewHolder, s: String) {
        val numTv = holder.getView<TextView>(R.id.numTv)
        numTv.visibility = View.VISIBLE
        numTv.text = s
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.applyStatusBar(this, true)

        // A long press opens the albums, behind the configured lock screen when a PIN is set
        binding.calculatorBtn.setOnLongClickListener {
            val appPreferences = AppPreferences.getInstance()
            // With no PIN set the albums open directly and the calculator closes.
            if (appPreferences.pinCode.isNullOrEmpty()) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                // lockType picks the unlock screen: 1 PIN, 2 pattern, 3 fingerprint; any other
                // value opens the albums directly.
                when (appPreferences.lockType) {
                    1 -> {
                        Intent(this, LockPinCodeActivity::class.java).run {
                            // Every lock screen receives the extra where = main; the loop puts
                            // only Boolean and String values.
                            arrayOf<Pair<String, Any>>("where" to "main").forEach {
                                when (val value = it.second) {
                                    is Boolean -> putExtra(it.first, value)
                                    is String -> putExtra(it.first, value)
                                    else -> {}
                                }
                            }
                            startActivity(this)
                        }
                    }
                    2 -> {
                        Intent(this, LockPatternActivity::class.java).run {
                            arrayOf<Pair<String, Any>>("where" to "main").forEach {
                                when (val value = it.second) {
                                    is Boolean -> putExtra(it.first, value)
                                    is String -> putExtra(it.first, value)
                                    else -> {}
                                }
                            }
                            startActivity(this)
                        }
                    }
                    3 -> {
                        Intent(this, LockFingerActivity::class.java).run {
                            arrayOf<Pair<String, Any>>("where" to "main").forEach {
                                when (val value = it.second) {
                                    is Boolean -> putExtra(it.first, value)
                                    is String -> putExtra(it.first, value)
                                    else -> {}
                                }
                            }
                            startActivity(this)
                        }
                    }
                    else -> {
                        startActivity(Intent(this, MainActivity::class.java))
                    }
                }
                // The calculator finishes after whichever screen was started.
                finish()
            }
            // Returning true consumes the long press, so no ordinary click follows.
            true
        }
        // The position numbers in the click handler assume this list order, so the key layout
        // follows the order getIcons returns.
        items.addAll(AlbumConfig.instance.getIcons())
        adapter = CalculatorAdapter(items)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, view, pos ->
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(50L)
            // Branches that only edit the display yield the new text; null leaves the display
            // unchanged, and branches that manage state themselves return early.
            val result: String? = when (pos) {
                0 -> {
                    // pendingOperator keeps its value after clear, but calculate needs both
                    // operands, so it has no effect until two are entered again.
                    number1 = null
                    number2 = null
                    binding.inputTv.text = "0"
                    selectItem(-1)
                    return@setOnItemClickListener
                }
                19 -> {
                    // Equals stores the display as the last operand and combines it, then clears
                    // both operands so the next operator reads the shown result as a new first
                    // operand; resetInput makes the next digit replace it.
                    selectItem(-1)
                    saveInput()
                    calculate()
                    number1 = null
                    number2 = null
                    resetInput = true
                    return@setOnItemClickListener
                }
                2 -> {
                    binding.inputTv.run {
                        // Percent divides the display by 100, so 25 becomes 0.25; dividing by 100
                        // always terminates, so no MathContext is needed. A lone 0 stays
                        // unchanged.
                        if (text.length == 1 && binding.inputTv.text.toString().toInt() == 0) {
                            null
                        } else {
                            BigDecimal(text.toString()).divide(BigDecimal("100")).toString()
                        }
                    }
                }
                16 -> {
                    binding.inputTv.run {
                        // Toggles a leading minus: -12 becomes 12 and 12 becomes -12.
                        if (text.toString().contains("-")) {
                            text.toString().replace("-", "")
                        } else {
                            "-$text"
                        }
                    }
                }
                3, 7, 11, 15 -> {
                    // The display becomes an operand and any operator already pending is applied
                    // before the new one is stored, so 5 + 3 - shows 8 and then waits for the
                    // operand of the minus.
                    selectItem(pos)
                    resetInput = true
                    saveInput()
                    calculate()
                    // Maps grid positions to the codes calculate expects: 3 divide, 7 multiply, 11
                    // subtract, 15 add.
                    pendingOperator = when (pos) {
                        3 -> 0
                        7 -> 1
                        11 -> 2
                        15 -> 3
                        else -> -1
                    }

                    return@setOnItemClickListener
                }
                18 -> {
                    // A second point is refused, so the text always parses as one decimal number.
                    if (binding.inputTv.text.contains(".")) {
                        null
                    } else {
                        "${binding.inputTv.text}."
                    }
                }
                1 -> {
                    binding.inputTv.run {
                        // Backspace edits only the display and returns early, leaving the operands
                        // untouched.
                        if (text.length > 0) {
                            text = text.subSequence(0, text.length - 1).toString()
                        }
                        // Deleting the last digit leaves "0" rather than an empty display or a
                        // lone "-", which BigDecimal could not parse.
                        if (text.isEmpty() || text.toString() == "-") {
                            text = "0"
                        }
                    }

                    return@setOnItemClickListener
                }
                // Digit keys; each digit comes from items[pos].number.
                4, 5, 6, 8, 9, 10, 12, 13, 14, 17 -> {
                    if (resetInput) {
                        resetInput = false
                        binding.inputTv.text = "0"
                    }
                    // A lone 0 is replaced rather than extended, so pressing 0 then 7 shows 7, not
                    // 07.
                    if (binding.inputTv.text.length == 1 && binding.inputTv.text.toString().toInt() == 0) {
                        "${items[pos].number}"
                    } else {
                        "${binding.inputTv.text}${items[pos].number}"
                    }
                }
                else -> null
            }
            if (null != result) {
                binding.inputTv.text = result
            }
        }
    }

    /**
     * Binds each key from a Calculator item: a number shows as text, an image name is loaded from
     * the app's assets, and select toggles the highlight overlay.
     */
    inner class CalculatorAdapter(list: MutableList<Calculator>) : BaseQuickAdapter<Calculator, BaseViewHolder>(R.layout.item_calculator, list) {
        override fun convert(holder: BaseViewHolder, item: Calculator) {

            // All three views are hidden first so a recycled holder does not keep views shown for
            // the key it held before.
            holder.getView<TextView>(R.id.numTv).run {
                visibility = View.GONE
            }
            holder.getView<View>(R.id.equalView).run {
                visibility = View.GONE
            }
            holder.getView<ImageView>(R.id.imageIv).run {
                visibility = View.GONE
            }
            if (null != item.number) {
                bindNumber(holder, item.number.toString())
            }
            if (null != item.image) {
                // The decimal point is stored as an image name but drawn as text.
                if (item.image == ".") {
                    bindNumber(holder, item.image!!)
                } else {
                    val imageView = holder.getView<ImageView>(R.id.imageIv)
                    imageView.run {
                        visibility = View.VISIBLE
                        // The item's width and height replace the layout's size for this icon.
                        layoutParams.run {
                            width = item.width
                            height = item.height
                            imageView.layoutParams = this
                        }
                        // use closes the asset stream once the Drawable is decoded, and Glide then
                        // receives that Drawable.
                        val stream = this@CalculatorAdapter.context.assets.open(item.image!!)
                        Glide.with(this@CalculatorAdapter.context)
                            .load(
                                stream.use { Drawable.createFromStream(it, null) }
                            )
                            .into(this)
                        // Icons whose name contains equal also show equalView.
                        if (item.image!!.contains("equal")) {
                            holder.getView<View>(R.id.equalView).visibility = View.VISIBLE
                        }
                    }
                }
            }
            // selectView marks the operator key chosen through selectItem.
            holder.getView<View>(R.id.selectView).visibility = if (item.select) View.VISIBLE else View.GONE
        }
    }
}
