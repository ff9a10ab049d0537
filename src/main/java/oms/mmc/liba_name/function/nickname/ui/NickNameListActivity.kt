/*
 * Shows nicknames for the birthday and gender passed in by NickNameInputActivity. onCreate binds
 * NickNameAdapter to the nicknames list, then sends an OkGo GET with headers from createGetHeaders
 * and the two values as query params. A non-empty result is appended to the list and the adapter
 * is notified. An empty result or a failure hides the list and shows the empty view in either its
 * empty or its network-error form.
 */
package oms.mmc.liba_name.function.nickname.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cache.NameApi
import app.cache.NickNameCallback
import name.nicklist.adapter.NickNameAdapter

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.GetRequest

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import app.util.createGetHeaders

import oms.mmc.liba_base.view.CommonTopBarView
import oms.mmc.liba_base.view.EmptyView
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.ApiNickNameBean

/**
 * Hilt injects nameRepository during super.onCreate, before the body below uses it to build
 * headers.
 */
@AndroidEntryPoint
class NickNameListActivity : Hilt_NickNameListActivity() {

    @Inject
    lateinit var nameRepository: NameApi

    private var adapter: NickNameAdapter? = null
    /**
     * The adapter receives this same list, so adding to it and calling notifyDataSetChanged makes
     * new rows appear.
     */
    private val nicknames: MutableList<ApiNickNameBean.DataBean> = ArrayList()

    override fun getLayoutId(): Int = R.layout.name_activity_nick_name_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val topBarView = findViewById<CommonTopBarView>(R.id.NickName_topBar)
        topBarView.backClickHandler = { finish() }
        adapter = NickNameAdapter(this, nicknames)
        val recyclerView = findViewById<RecyclerView>(R.id.NickName_rlList)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        val intent: Intent? = intent
        // A missing birthday extra becomes an empty string, and a missing gender becomes 0. The
        // request is sent either way.
        val birthDay = intent?.getStringExtra("birthday") ?: ""
        val intent1: Intent? = intent
        val gender = intent1?.getIntExtra("gender", 0) ?: 0
        // Headers are built for the same path the request targets.
        val httpHeaders = createGetHeaders(
            nameRepository,
            "/qmjm/app/nickname"
        )
        val httpParams = HttpParams()
        httpParams.put("birthday", birthDay)
        httpParams.put("gender", gender)
        // IF_NONE_CACHE_REQUEST makes OkGo use a cached response when one exists and request the
        // network otherwise. The cache time is 10 × 60 × 1000 = 600000 ms, which is 10 minutes.
        GetRequest<ApiNickNameBean>("https://api.service.example/qmjm/app/nickname")
            .headers(httpHeaders)
            .params(httpParams)
            .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            .cacheTime((10 * 60 * 1000).toLong())
            .execute(NickNameCallback(
                successCallback = { dataList ->
                    if (dataList.isEmpty()) {
                        // An empty list is treated like a non-network failure and shows the plain
                        // empty state.
                        showEmptyState(false)
                    } else {
                        nicknames.addAll(dataList)
                        adapter?.notifyDataSetChanged()
                    }
                },
                failureCallback = { isNetError ->
                    showEmptyState(isNetError)
                }
            ))
    }

    /**
     * Hides the list and shows the empty view. The flag picks between the network-error message
     * and the plain empty message.
     */
    private fun showEmptyState(isNetError: Boolean) {
        val emptyView = findViewById<LinearLayout>(R.id.NickName_emptyView)
        emptyView.visibility = View.VISIBLE
        val rlList = findViewById<ViewGroup>(R.id.NickName_rlList)
        rlList.visibility = View.GONE
        if (isNetError) {
            findViewById<EmptyView>(R.id.NickName_emptyView).showNetworkError()
        } else {
            findViewById<EmptyView>(R.id.NickName_emptyView).showEmpty()
        }
    }
}
