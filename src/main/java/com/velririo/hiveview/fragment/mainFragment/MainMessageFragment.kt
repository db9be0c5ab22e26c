/*
 * Shows a device's message list in two kinds, alarm events (type 0) and message notifications
 * (type 1), with pull-to-refresh and load-more. The view model's device and type LiveData drive
 * loading: each change resets paging and calls getData with this fragment as the receiver. Results
 * come back through addNewData, which replaces the list, and addData, which appends to it, while
 * nextValid turns load-more on or off. processLogic builds the adapter before observing, so
 * results have somewhere to go, and then picks the first saved device. Tapping an alarm row turns
 * its event time into epoch seconds for getSD.
 */
package com.velririo.hiveview.fragment.mainFragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager

import com.common.base.mvvm.BaseVmFragment
import com.velririo.hiveview.adapter.NewsListAdapter
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.bean.MessageResult
import com.velririo.hiveview.connector.NewsListConnector
import com.velririo.hiveview.databinding.FragmentMessageBinding
import com.velririo.hiveview.inter.fragment.MainMessageFragmentInterface
import com.velririo.hiveview.model.fragment.FragmentMessageModel
import com.velririo.hiveview.utils.SpUtils

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class MainMessageFragment : BaseVmFragment<FragmentMessageBinding, FragmentMessageModel>(),
    MainMessageFragmentInterface, NewsListConnector {

    companion object {
        const val FRAGMENT_TYPE = "MainMessageFragment"

        /**
         * mContext is assigned here, or from the host in initData when the system recreates the
         * fragment, and must be an Activity, because addData and addNewData cast it to run on the
         * UI thread.
         */
        fun actionStart(context: Context): MainMessageFragment {
            val fragment = MainMessageFragment()
            fragment.mContext = context
            return fragment
        }
    }

    /**
     * The current device, null until setDevice or the device observer sets it. getDeviceType and
     * every getData call read it.
     */
    private var deviceInfoBean: DeviceInfoBean? = null

    /**
     * Index into array: 0 is alarm events, 1 is message notifications; -1, as in the model, until
     * the type observer first hears the model's type.
     */
    private var type = -1

    private var newsListAdapter: NewsListAdapter? = null

    private var mContext: Context? = null

    /**
     * The offset for type 1, which moves by PAGE_NUM on each load-more.
     */
    private var page = 0

    /**
     * Labels for tvDataType, indexed by type.
     */
    private val array = arrayOf(
        "报警事件",
        "消息通知"
    )

    /**
     * The page counter for type 0, which moves by one on each load-more.
     */
    private var pageStart = 0

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Falls back to the host activity when actionStart did not set a context.
        if (mContext == null) mContext = requireActivity()
    }

    override fun initClick() {
        binding.tvDeviceName.setOnClickListener {
            viewModel.deviceName(it, mContext)
        }

        binding.tvDataType.setOnClickListener {
            viewModel.dataType(it, mContext, array)
        }

        // A refresh resets only the counter of the current type. While type is still -1, neither
        // counter changes, but getData still runs. finishRefresh is called right after getData
        // returns.
        binding.crlMessages.setOnRefreshListener {
            if (type == 0) {
                pageStart = 0
            } else if (type == 1) {
                page = 0
                binding.crlMessages.setEnableLoadMore(true)
            }
            viewModel.getData(type, deviceInfoBean, page, pageStart, this)
            it.finishRefresh()
        }

        // Load-more moves the current type's counter forward: pageStart goes 0, 1, 2, while page
        // goes 0, PAGE_NUM, twice PAGE_NUM. So with a PAGE_NUM of 10, the second load asks from
        // offset 20.
        binding.crlMessages.setOnLoadMoreListener {
            if (type == 0) {
                pageStart++
            } else if (type == 1) {
                page += viewModel.PAGE_NUM
                binding.crlMessages.setEnableLoadMore(true)
            }
            viewModel.getData(type, deviceInfoBean, page, pageStart, this)
            it.finishLoadMore()
        }
    }

    override fun processLogic() {
        // Auto load-more is off, so further pages load only when the user pulls.
        binding.crlMessages.setEnableAutoLoadMore(false)
        initRefreshRecycler()
        onObserve()
        setDevice()
    }

    private fun setDevice() {
        val deviceInfoBeanList = SpUtils.getDeviceInfoBeanList(context)
        // With no saved devices, nothing loads and deviceInfoBean stays null.
        if (deviceInfoBeanList != null && deviceInfoBeanList.size > 0) {
            deviceInfoBean = deviceInfoBeanList[0]
            binding.tvDeviceName.text = deviceInfoBean?.nickName
            // Starts the type 0 load; when the model already holds 0 (the fragment recreated), the
            // type observer's first value has started it instead.
            viewModel.postType(0)
        }
    }

    fun onObserve() {
        viewModel.device.observe(this) {
            deviceInfoBean = it
            binding.tvDeviceName.text = deviceInfoBean?.nickName
            Log.d(TAG, "onObserve_device_type:$type")
            if (type == 0 || type == 1) {
                binding.tvDataType.text = array[type]
            }
            // A device change restarts the paging of both types from 0.
            page = 0
            pageStart = 0
            viewModel.getData(type, deviceInfoBean, page, 0, this)
        }
        viewModel.type.observe(this) {
            // Only a different type reloads, so posting the current type again does nothing.
            if (type != it) {
                type = it

                Log.d(TAG, "onObserve_type_type:$type")
                if (type == 0 || type == 1) {
                    binding.tvDataType.text = array[type]
                }
                page = 0
                pageStart = 0
                viewModel.getData(type, deviceInfoBean, page, 0, this)
            }
        }
    }

    private fun initRefreshRecycler() {
        val manager = LinearLayoutManager(context)
        binding.crvMessages.layoutManager = manager
        newsListAdapter = NewsListAdapter(emptyList(), this)

        // Only alarm rows (type 0) respond to a child click.
        newsListAdapter?.setOnItemChildClickListener { _, _, position ->
            if (newsListAdapter != null) {
                val data = newsListAdapter!!.data
                if (type == 0) {
                    Log.d(TAG,"点击事件得到的时间戳："+data[position])
                    val timestamp = data[position].getEventTime()
                    val formator = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                    // eventTime must match yyyy-MM-dd HH:mm:ss, or parse throws. It is read as UTC
                    // and 28800 seconds are taken off, so 08:00:00 on a day gives that day's UTC
                    // midnight in epoch seconds.
                    val time = LocalDateTime.parse(timestamp, formator).toEpochSecond(ZoneOffset.UTC) - 28800
                    println(time)
                    Log.d(TAG,"点击事件得到的时间戳："+time)
                    viewModel.getSD(mContext, deviceInfoBean, time)
                }
            }
        }

        binding.crvMessages.adapter = newsListAdapter
    }

    override fun getDeviceType(): String {
        if (null == deviceInfoBean) {
            return ""
        } else
            return deviceInfoBean!!.facilityType
    }

    override fun addData(signal: MutableList<MessageResult.DataBean>) {
        if (newsListAdapter != null) {
            (mContext as Activity).runOnUiThread {
                // Copies the current rows and appends the new ones, so setNewData gets one
                // combined list.
                val temp: ArrayList<MessageResult.DataBean> = ArrayList()
                temp.addAll(newsListAdapter!!.data)
                temp.addAll(signal)
                newsListAdapter!!.setNewData(temp)
            }
        }
    }

    override fun addNewData(data: MutableList<out MessageResult.DataBean>?) {
        Log.d(TAG, "addNewData,data:"+data?.size)
        if (newsListAdapter != null) {
            (mContext as Activity).runOnUiThread {
                // Replaces all rows with this page. data may be null and is passed on as it is.
                newsListAdapter!!.setNewData(data)
            }
        }
    }

    override fun nextValid(next: Boolean?) {
        // next must be non-null, or !! throws.
        binding.crlMessages.setEnableLoadMore(next!!)
    }

}
