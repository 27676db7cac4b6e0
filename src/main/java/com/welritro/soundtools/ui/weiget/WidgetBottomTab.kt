/*
 * Shows a five-slot bottom tab bar whose slots can be restyled from a JSON list of HomeNavData
 * entries kept in content. dynamicTab stores that JSON and handles each entry by its position 0–4.
 * For that slot it wires the click to setCurrentTab and the callback, sets visibility, and swaps
 * in the entry's title, colour and icon unless a time window rules it out. Each slot's look
 * follows the selected state of its ImageView and TextView, which setCurrentTab toggles.
 * needReplace and getWebInfo re-parse the same stored content, so dynamicTab must run first for
 * them to see any entries.
 */
package com.welritro.soundtools.ui.weiget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welritro.soundtools.R
import com.welritro.soundtools.domain.HomeNavData

import java.text.SimpleDateFormat
import java.util.Locale

class WidgetBottomTab @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    /**
     * Inflating with attachToRoot true puts the layout inside this widget, and every findViewById
     * below depends on those ids being in that layout.
     */
    private val root = LayoutInflater.from(context).inflate(R.layout.widget_bottom_tab_layout, this, true)
    private val view0: View = root.findViewById(R.id.view_0)
    private val view1: View = root.findViewById(R.id.view_1)
    private val view2: View = root.findViewById(R.id.view_2)
    private val view3: View = root.findViewById(R.id.view_3)
    private val view4: View = root.findViewById(R.id.view_4)

    private val tv0: TextView = root.findViewById(R.id.tv_0)
    private val tv1: TextView = root.findViewById(R.id.tv_1)
    private val tv2: TextView = root.findViewById(R.id.tv_2)
    private val tv3: TextView = root.findViewById(R.id.tv_3)
    private val tv4: TextView = root.findViewById(R.id.tv_4)

    private val img0: ImageView = root.findViewById(R.id.image_0)
    private val img1: ImageView = root.findViewById(R.id.image_1)
    private val img2: ImageView = root.findViewById(R.id.image_2)
    private val img3: ImageView = root.findViewById(R.id.image_3)
    private val img4: ImageView = root.findViewById(R.id.image_4)

    /**
     * Local fallback icon resource ids, indexed by entry position; a position past the end of the
     * array falls back to resource id 0.
     */
    var iconArray = intArrayOf()
    /**
     * Colour state list resource used for a title when its entry has no colour starting with "#".
     */
    var textColor = R.color.nav_bottom_color
    var callback: OnSelectTabListener? = null
    /**
     * Raw JSON last passed to dynamicTab; needReplace and getWebInfo parse it again on each call
     * rather than caching the list.
     */
    var content: String? = null

    interface OnSelectTabListener {
        fun onClickTab(index: Int)
    }

    /**
     * Exactly one slot ends up selected for an index in 0–4, and any other index deselects all
     * five, which switches icons and text colours to their unselected states.
     */
    fun setCurrentTab(index: Int) {
        img0.isSelected = index == 0
        tv0.isSelected = index == 0

        img1.isSelected = index == 1
        tv1.isSelected = index == 1

        img2.isSelected = index == 2
        tv2.isSelected = index == 2

        img3.isSelected = index == 3
        tv3.isSelected = index == 3

        img4.isSelected = index == 4
        tv4.isSelected = index == 4

        postInvalidate()
    }

    /**
     * Returns false only when the stored list is non-empty and its first entry has position 0; an
     * empty list or content that fails to parse returns true.
     */
    fun needReplace(): Boolean {
        try {
            val list: List<HomeNavData> = Gson().fromJson(content, object : TypeToken<List<HomeNavData>>() {}.type)
            // For example, a list whose first entry is at position 2 gives !(true && false) =
            // true, even if a later entry has position 0.
            return !(!list.isEmpty() && list[0].position == 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Entries are applied in list order, so two entries with the same position both run and the
     * later one's text and icon win.
     */
    fun dynamicTab(value: String) {
        content = value
        if (value == null) {
            return
        }
        try {
            val list: List<HomeNavData> = Gson().fromJson(content, object : TypeToken<List<HomeNavData>>() {}.type)
            // One formatter serves every entry, and times are read in the device's default time
            // zone.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            list.forEach {
                try {
                    when (it.position) {
                        0 -> {
                            // Slots 0–2 always get their title from string resources, replacing
                            // any title in the JSON, while slots 3 and 4 keep the JSON title.
                            it.title = resources.getString(R.string.tab_remove_water)
                            // Only slots that have an entry get a click listener here, and the
                            // listener reports the entry's position, which matches the slot index.
                            view0.setOnClickListener { _ ->
                                setCurrentTab(0)
                                callback?.onClickTab(it.position)
                            }
                        }
                        1 -> {
                            it.title = resources.getString(R.string.tab_dust_removal)
                            view1.setOnClickListener { _ ->
                                setCurrentTab(1)
                                callback?.onClickTab(it.position)
                            }
                        }
                        2 -> {
                            it.title = resources.getString(R.string.tab_pot_earphones)
                            view2.setOnClickListener { _ ->
                                setCurrentTab(2)
                                callback?.onClickTab(it.position)
                            }
                        }
                        3 -> {
                            view3.setOnClickListener { _ ->
                                setCurrentTab(3)
                                callback?.onClickTab(it.position)
                            }
                        }
                        4 -> {
                            view4.setOnClickListener { _ ->
                                setCurrentTab(4)
                                callback?.onClickTab(it.position)
                            }
                        }
                        else -> {

                        }
                    }

                    // Visibility is applied before the time check, so a slot is shown or hidden
                    // even when its text and icon are outside their window.
                    hideWithShow(it)

                    if (it.iconWithTextUseTime) {
                        val now = System.currentTimeMillis()
                        var startTime: Long = 0
                        var endTime: Long = 0
                        // If either time is empty or fails to parse, the times stay 0, and 0 <=
                        // now && now < 0 is false, so the text and icon are left unchanged.
                        if (!TextUtils.isEmpty(it.startTime) && !TextUtils.isEmpty(it.endTime)) {
                            try {
                                startTime = format.parse(it.startTime).time
                                endTime = format.parse(it.endTime).time
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // The window includes its start and excludes its end.
                        if (startTime <= now && now < endTime) {
                            changeTabTextAndIcon(it)
                        }
                    } else {
                        changeTabTextAndIcon(it)
                    }
                } catch (e: Exception) {
                    // A bad entry, such as an invalid colour, skips the rest of its own settings;
                    // later entries are still applied.
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            // Content that does not parse as a list applies no entry.
            e.printStackTrace()
        }
    }

    /**
     * Positions outside 0–4 change no visibility.
     */
    private fun hideWithShow(it: HomeNavData) {
        when (it.position) {
            0 -> {
                showViewVisible(view0, it)
            }
            1 -> {
                showViewVisible(view1, it)
            }
            2 -> {
                showViewVisible(view2, it)
            }
            3 -> {
                showViewVisible(view3, it)
            }
            4 -> {
                showViewVisible(view4, it)
            }
            else -> {

            }
        }
    }

    private fun showViewVisible(view: View, it: HomeNavData) {
        if (!it.needVisible) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    private fun changeTabTextAndIcon(it: HomeNavData) {
        // The local icon is looked up even when a URL is given, because setIcon uses it as the
        // fallback, placeholder and error image.
        val rId = if (it.position >= iconArray.size) 0 else iconArray[it.position]
        when (it.position) {
            0 -> {

                setText(tv0, it.title, it.useWebColor)
                setIcon(img0, it.icon, it.defaultIcon, rId)
            }
            1 -> {
                setText(tv1, it.title, it.useWebColor)
                setIcon(img1, it.icon, it.defaultIcon, rId)
            }
            2 -> {
                setText(tv2, it.title, it.useWebColor)
                setIcon(img2, it.icon, it.defaultIcon, rId)
            }
            3 -> {
                setText(tv3, it.title, it.useWebColor)
                setIcon(img3, it.icon, it.defaultIcon, rId)
            }
            4 -> {
                setText(tv4, it.title, it.useWebColor)
                setIcon(img4, it.icon, it.defaultIcon, rId)
            }
            else -> {

            }
        }
    }

    /**
     * An empty title leaves both the text and its colour unchanged.
     */
    private fun setText(view: TextView, title: String?, titleColor: String?) {
        if (!TextUtils.isEmpty(title)) {
            view.text = title
            // The colour applies only while selected; unselected text is always gray. An invalid
            // colour string makes parseColor throw, which the per-entry catch in dynamicTab
            // absorbs.
            if (!TextUtils.isEmpty(titleColor) && titleColor?.startsWith("#") == true) {
                val color = ColorStateList(arrayOf(
                        intArrayOf(-android.R.attr.state_selected),
                        intArrayOf(android.R.attr.state_selected)), intArrayOf(
                        Color.parseColor("#ACACAC"),
                        Color.parseColor(titleColor)))
                view.setTextColor(color)
            } else {
                view.setTextColor(ContextCompat.getColorStateList(context, textColor))
            }
        }
    }

    private fun setIcon(view: ImageView, url: String?, defaultUrl: String?, res: Int) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(res)
        } else {
            if (!TextUtils.isEmpty(defaultUrl)) {
                // defaultUrl is shown when unselected, url when selected
                val newDrawable = StateListDrawable()
                // The two loads are chained. The unselected image is shown alone first, then the
                // selected image is loaded and both go into a StateListDrawable that follows the
                // ImageView's selected state.
                Glide.with(context).asDrawable().load(defaultUrl).into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        newDrawable.addState(intArrayOf(-android.R.attr.state_selected), resource)
                        view.setImageDrawable(resource)
                        Glide.with(context).asDrawable().load(url).into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                newDrawable.addState(intArrayOf(android.R.attr.state_selected), resource)
                                // The unselected state spec was added first, but it fails to match
                                // while the view is selected, so the selected image is used then.
                                view.setImageDrawable(newDrawable)
                            }

                        })
                    }
                })
            } else {
                // With no default URL, one image serves both states, and the local resource is
                // shown while loading and if loading fails.
                val request = Glide.with(context).load(url)
                val requestOptions = RequestOptions()
                requestOptions.placeholder(res)
                requestOptions.error(res)
                request.apply(requestOptions).into(view)
            }
        }
    }

    /**
     * Finds the entry whose position equals index and decides whether its web link applies,
     * writing the answer into useWeb on a freshly parsed copy. Null means no entry, no applicable
     * link, or a parse failure.
     */
    fun getWebInfo(index: Int): HomeNavData? {
        try {
            val list: List<HomeNavData> = Gson().fromJson(content, object : TypeToken<List<HomeNavData>>() {}.type)
            // 有配置数据
            if (list.size > index && list.size > 0) {
                var res: HomeNavData? = null

                for (item in list) {
                    if (item.position == index) {
                        res = item
                        break
                    }
                }
                res?.let {
                    // With no web address or with useWeb off, the entry is still returned, and
                    // useWeb then reports only whether a scheme is present.
                    if (TextUtils.isEmpty(it.web) || !it.useWeb) {
                        it.useWeb = !TextUtils.isEmpty(it.scheme)
                        return it
                    }
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    if (it.useTime) {
                        val now = System.currentTimeMillis()
                        var startTime: Long = 0
                        var endTime: Long = 0
                        if (!TextUtils.isEmpty(it.startTime) && !TextUtils.isEmpty(it.endTime)) {
                            // Unlike dynamicTab, this has no inner catch, so a bad time string
                            // ends in the outer catch and returns null.
                            startTime = format.parse(it.startTime).time
                            endTime = format.parse(it.endTime).time
                        }
                        // Outside the window, or with empty times (both 0), this falls through to
                        // return null.
                        if (startTime <= now && now < endTime) {
                            it.useWeb = true
                            return it
                        }
                    } else {
                        it.useWeb = true
                        return it
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
