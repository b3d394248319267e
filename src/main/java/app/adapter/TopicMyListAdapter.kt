/*
 * Lists topics in a paged adapter, drawing each row with an ItemTopicView that is set up by three
 * display flags. The flags come from the constructor or the setters and only reach a row when
 * getView binds it again. A delete tap opens a confirmation dialog. Confirming calls the delete
 * API, and on success the row at the bound position is removed.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import rx.RxSchedulers
import api.ApiClient
import api.observer.DataDialogObserver
import app.base.PagedListAdapter
import app.dialog.ConfirmDialog
import app.util.ToastUtil
import im.zuber.android.beans.dto.topic.TopicBean
import im.zuber.app.controller.views.topic.ItemTopicView

class TopicMyListAdapter: PagedListAdapter<TopicBean> {
    /**
     * By default rows show in list mode, without the delete control and without like and comment
     * counts.
     */
    constructor(context: Context?, forList: Boolean = true, showDelete: Boolean= false, showNumber: Boolean = false) : super(context){
        this.forList = forList;
        this.showDelete = showDelete;
        this.showNumber = showNumber;
    }

    private var forList = true //是否用于列表展示

    private var showDelete  = false //是否显示删除

    private var showNumber  = false //是否显示数字(点赞/评论)


    /**
     * 删除
     * @param position
     */
    private fun onDeleteClick(item: TopicBean, position: Int, v: View) {
        // The confirm button goes to deleteTopic with the row's item and position. Cancel goes to
        // the empty onCancelClick.
        ConfirmDialog.Builder(contextRef.get())
                .setContent("确定删除？")
                .setPositiveButton("确定") { view -> deleteTopic(item, position ,view) }
                .setNegativeButton("取消") { view -> onCancelClick(view) }
                .create()
    }

    private fun deleteTopic(item: TopicBean, position: Int, view: View) {
        // On success the row is removed by the position captured when it was last bound. API
        // errors show the server message as a long toast.
        ApiClient.getInstance().adService
                .deleteTopic(item.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(object : DataDialogObserver<Any>() {
                    override fun onApiError(code: Int, msg: String) {
                        super.onApiError(code, msg)
                        ToastUtil.showLongToast(contextRef.get(), msg)
                    }

                    override fun onData(aVoid: Any) {
                        removeAt(position)
                    }
                })
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View? {
        var itemView = view
        val viewHolder: ViewHolder?

        if(itemView == null){
            val view = ItemTopicView(contextRef.get())
            itemView = view
            viewHolder = ViewHolder(itemView)
            itemView.tag = viewHolder
        }else{
            viewHolder = itemView.tag as ViewHolder
        }

        val item = getItem(position)
        val topicView = viewHolder.view
        topicView.setData(item, forList, showDelete, showNumber)
        // The listener is reset on every bind so a recycled view deletes its current item and
        // position.
        viewHolder.view.setOnDeleteClickListener { view -> onDeleteClick(item, position, view) }
        return itemView
    }

    private fun onCancelClick(v: View?) {}

    fun isForList(): Boolean {
        return forList
    }

    fun isShowDelete(): Boolean {
        return showDelete
    }

    fun isShowNumber(): Boolean {
        return showNumber
    }


    /**
     * Like the other setters, this does not redraw. Rows pick up the new value when getView next
     * binds them.
     */
    fun setForList(f: Boolean) {
        forList = f
    }


    fun setShowDelete(g: Boolean) {
        this.showDelete = g
    }


    fun setShowNumber(h: Boolean) {
        this.showNumber = h
    }


    class ViewHolder (var view: ItemTopicView) {
    }
}
