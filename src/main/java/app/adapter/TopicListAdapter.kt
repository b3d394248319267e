/*
 * Shows topics as ItemTopicView rows and handles their deletion. getView gives each row its topic
 * plus the forList, showDelete and showNumber flags, and wires the delete button to a confirm
 * dialog. Confirming calls the delete API, and on success the row at the bound position is
 * removed. A posted comment triggers a full list refresh.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import api.ApiClient
import api.observer.DataDialogObserver

import app.base.LoadMoreListAdapter
import app.dialog.ConfirmDialog
import rx.RxSchedulers
import app.util.ToastUtil

import im.zuber.android.beans.dto.topic.TopicBean
import im.zuber.app.controller.views.topic.ItemTopicView

class TopicListAdapter(ctx: Context?, forList: Boolean = true, showDelete: Boolean = false, showNumber: Boolean = false) : LoadMoreListAdapter<TopicBean>(ctx) {

    var forList = true
    /**
     * These defaults are replaced in init by the constructor arguments, so showDelete ends up
     * false unless true is passed.
     */
    var showDelete = true
    var showNumber = false

    public override fun getView(pos: Int, convertView: View?, parent: ViewGroup): View? {
        val rootView: View
        val holder: ViewHolder
        val bean = getItem(pos)
        if (null == convertView) {
            rootView = ItemTopicView(contextRef.get())
            holder = ViewHolder(rootView)
            rootView.setTag(holder)
        } else {
            rootView = convertView
            holder = convertView.getTag() as ViewHolder
        }
        // The comment callback and the delete listener are set again on every bind, so a recycled
        // view acts on its current topic and position.
        holder.view.mCommentCallback = object : ItemTopicView.CommentCallback {
            public override fun onCommentPosted() {
                notifyDataSetChanged()
            }
        }
        holder.view.setData(bean, forList, showDelete, showNumber)
        holder.view.setOnDeleteClickListener(View.OnClickListener({ v: View? -> showDeleteConfirm(bean, pos, v) }))
        return rootView
    }

    class ViewHolder(var view: ItemTopicView)

    fun showDeleteConfirm(bean: TopicBean?, pos: Int, v: View?) {
        ConfirmDialog.Builder(contextRef.get())
                .setContent("确定删除？")
                .setPositiveButton("确定", { view: View? -> deleteTopic(bean, pos, view) })
                .setNegativeButton("取消", { view: View? -> onCancelClick(view) })
                .create()
    }

    /**
     * 删除主题，成功后将其从列表中移除
     */
    fun deleteTopic(bean: TopicBean?, pos: Int, v: View?) {
        // bean must be non-null here; its id is what the delete service receives.
        ApiClient.instance.adService.deleteTopic(bean!!.id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : DataDialogObserver<Any>() {
                    public override fun onData(res: Any) {
                        // removeAt uses the position that was captured when the row was bound.
                        removeAt(pos)
                    }

                    public override fun onApiError(status: Int, res: String) {
                        super.onApiError(status, res)
                        ToastUtil.showToast(contextRef.get(), res)
                    }
                })
    }

    /**
     * Cancelling needs no action.
     */
    fun onCancelClick(v: View?) {}

    init {
        this.forList = forList
        this.showDelete = showDelete
        this.showNumber = showNumber
    }
}
