/*
 * Shows a selectable list of PlayTourData items and starts a purchase for the chosen one. The view
 * model's list LiveData feeds a new PlayTourAdapter; a row tap stores the item in selectData and
 * re-evaluates the button, and the button hands selectData to PlayTourViewModel.subscribe. A true
 * paySure value shows a short toast, and queryGoods is called last in onCreate to start loading
 * the list.
 */
package com.welritro.soundtools.ui.purchase

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welritro.soundtools.R
import com.welritro.soundtools.data.PlayTourData
import com.welritro.soundtools.databinding.PlayTourActivityBinding
import com.welritro.soundtools.ui.base.BaseActivity
import com.welritro.soundtools.viewmodel.PlayTourViewModel

class PlayTourActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun launcher(activity: Activity) {
            activity.startActivity(Intent(activity, PlayTourActivity::class.java))
        }
    }

    private lateinit var viewBinding: PlayTourActivityBinding

    /**
     * NewInstanceFactory builds a fresh view model outside the activity's ViewModelStore, so it is
     * not kept across configuration changes; lazy delays creation until initListener's click or
     * the first observe call touches it.
     */
    private val viewModel by lazy {
        ViewModelProvider.NewInstanceFactory().create(PlayTourViewModel::class.java)
    }

    private var adapter: PlayTourAdapter? = null

    /**
     * Stays null until a row is tapped, and it is exactly what the button passes to subscribe.
     */
    var selectData:PlayTourData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = PlayTourActivityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
            setDisplayShowTitleEnabled(true)
            setTitle(R.string.coffer)
        }
        initListener()
        // Each emission builds a new adapter whose selection starts at none, while selectData
        // still holds the last tapped item.
        viewModel.list.observe(this) { list ->
            adapter = PlayTourAdapter(list) {
                selectData = it
                checkButton()
            }
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
            viewBinding.recyclerView.adapter = adapter
        }
        viewModel.paySure.observe(this) { isSuccess ->
            if (isSuccess)
                Toast.makeText(this, "Thanks", Toast.LENGTH_SHORT).show()
        }

        viewModel.queryGoods(this)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initListener() {
        viewBinding.btnCheer.setOnClickListener {
            viewModel.subscribe(this,selectData)
        }
    }

    fun checkButton(){
        // A null adapter counts as no selection, so the button is only enabled once a list has
        // arrived and a row was tapped.
        viewBinding.btnCheer.isEnabled = adapter?.hasSelect() == true
    }
}
