/*
 * Lists every diary entry stored in MMKVUtils. Tapping an entry opens DiaryDetailActivity with the
 * entry and an isAllIntent flag, and the delete icon removes the entry from storage. The adapter
 * also gets the pet list, which is read once when the screen is created.
 */
package com.ralbenex.batterymanager.activity

import animal.ui.DiaryAdapter
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.fullstack.AnimalTranslator.R
import app.binding.AllDiaryListBinding

class AllDiaryListActivity : AppCompatActivity() {
    private lateinit var binding: AllDiaryListBinding
    private lateinit var allDiaryListAdapter: DiaryAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AllDiaryListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val animals = MMKVUtils.getAnimals()
        allDiaryListAdapter = DiaryAdapter(this, animals)
        binding.recyclerView.adapter = allDiaryListAdapter
        // A tap is dropped whenever BaseApp.checkThrottle(500) returns true.
        allDiaryListAdapter.setOnItemClickListener { adapter, view, position ->
            if (BaseApp.checkThrottle(500)) return@setOnItemClickListener
            val item = allDiaryListAdapter.getItem(position)
            startActivity(Intent(this, DiaryDetailActivity::class.java).putExtra("bean", item).putExtra("isAllIntent", true))
        }
        allDiaryListAdapter.addChildClickViewIds(R.id.iv_delete)
        // Deleting reloads the stored list, removes the entry at the tapped adapter position,
        // saves the list and rebuilds the adapter from storage.
        allDiaryListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val diaries = MMKVUtils.getDiaries()
            diaries.removeAt(position)
            MMKVUtils.saveDiaries(diaries)
            refreshList()
        }
        refreshList()
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Clears the adapter's data and refills it from storage, so the screen shows what MMKVUtils
     * currently holds.
     */
    fun refreshList() {
        allDiaryListAdapter.data.clear()
        val diaries = MMKVUtils.getDiaries()
        allDiaryListAdapter.addData(diaries)
    }
}
