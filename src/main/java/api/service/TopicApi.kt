package api.service

import bg.z_2
import im.zuber.android.api.params.topic.TopicCommentParamBuilder
import im.zuber.android.api.params.topic.TopicLikeParamBuilder
import im.zuber.android.api.params.topic.TopicParamBuilder
import im.zuber.android.beans.PageResult
import im.zuber.android.beans.Response
import im.zuber.android.beans.dto.common.Tag
import im.zuber.android.beans.dto.topic.MyTopicLikeBean
import im.zuber.android.beans.dto.topic.TopicBean
import im.zuber.android.beans.dto.topic.TopicCommentBean

/**
 * Three methods share search/%s/topic and differ only in their keys: object_uid, tag, or city with
 * an optional keyword. All of them page by a sequence string, while getMyTopics takes an Int page.
 * createTopic, updateTopic and deleteTopic share v4/topic/%s under different annotations.
 * deleteTopicLike defaults all three keys to null, so a call may name just one of topic, like or
 * comment.
 */
interface TopicApi {

    /**
     * 获取点赞列表
     */
    @wm.f_2("topic/%s/mylike")
    fun getMyLikedTopics(@wm.t_2("sequence") sequence: String?): z_2<Response<PageResult<MyTopicLikeBean>>>

    /**
     * Returns TopicCommentBean pages, the same item type as getTopicComments, and pages by a
     * sequence string like getMyLikedTopics.
     */
    @wm.f_2("topic/%s/mycomment")
    fun getMyCommentedTopics(@wm.t_2("sequence") sequence: String?): z_2<Response<PageResult<TopicCommentBean>>>


    /**
     * 获取某一个用户的所有帖子
     */
    @wm.f_2("search/%s/topic")
    fun searchTopicsByUid(
            @wm.t_2("sequence") sequence: String?,
            @wm.t_2("object_uid") uid: String?
    ): z_2<Response<PageResult<TopicBean>>>

    /**
     * 修改帖子
     */
    @wm.p_2("v4/topic/%s")
    fun updateTopic(@wm.a_2 paramBuilder: TopicParamBuilder?): z_2<Response<TopicBean>>

    /**
     * 获取帖子详情
     * @param id 攻略帖子的ID
     * @param cid 攻略帖子评论的ID
     */
    @wm.f_2("topic/%s/detail")
    fun getTopicDetail(@wm.t_2("id") id: String?, @wm.t_2("comment_id") cid: String?): z_2<Response<TopicBean>>

    /**
     * 获取帖子评论列表
     */
    @wm.f_2("topic/%s/commentlist")
    fun getTopicComments(
            @wm.t_2("topic_id") id: String?,
            @wm.t_2("sequence") sequence: String?
    ): z_2<Response<PageResult<TopicCommentBean>>>

    /**
     * 删除帖子评论
     */
    @wm.b_2("topic/%s/comment")
    fun deleteTopicComment(@wm.t_2("comment_id") id: String?): z_2<Response<Any>>

    /**
     * 我的帖子
     */
    @wm.f_2("topic/%s/my")
    fun getMyTopics(@wm.t_2("page") page: Int): z_2<Response<PageResult<TopicBean>>>

    /**
     * 创建帖子
     */
    @wm.o_2("v4/topic/%s")
    fun createTopic(@wm.a_2 paramBuilder: TopicParamBuilder?): z_2<Response<TopicBean>>

    /**
     * 删除帖子
     */
    @wm.b_2("v4/topic/%s")
    fun deleteTopic(@wm.t_2("id") id: String?): z_2<Response<Any>>

    /**
     * 点赞
     */
    @wm.o_2("topic/%s/like")
    fun postTopicLike(@wm.a_2 paramBuilder: TopicLikeParamBuilder?): z_2<Response<Any>>

    /**
     *  取消点赞
     */
    @wm.b_2("topic/%s/like")
    fun deleteTopicLike(
            @wm.t_2("topic_id") topicId: String? = null,
            @wm.t_2("like_id") likeId: String? = null,
            @wm.t_2("comment_id") commentId: String? = null
    ): z_2<Response<Any>>

    /**
     * 将点赞通知标记为已读
     */
    @wm.o_2("topic/%s/readalllike")
    fun readAllLikes(@wm.a_2 paramBuilder: TopicLikeParamBuilder?): z_2<Response<Any>>

    /**
     * 帖子评论
     */
    @wm.o_2("topic/%s/comment")
    fun postTopicComment(@wm.a_2 paramBuilder: TopicCommentParamBuilder?): z_2<Response<Any>>

    /**
     * 根据攻略主题进行搜索
     */
    @wm.f_2("search/%s/topic")
    fun searchTopicsByTag(
            @wm.t_2("sequence") sequence: String?,
            @wm.t_2("tag") tag: String?
    ): z_2<Response<PageResult<TopicBean>>>

    /**
     * 根据城市查询
     */
    @wm.f_2("search/%s/topic")
    fun searchTopic(
            @wm.t_2("city") city: String?,
            @wm.t_2("sequence") sequence: String?,
            @wm.t_2("keyword") keyword: String? = null
    ): z_2<Response<PageResult<TopicBean>>>

    /**
     * 搜索攻略主题
     */
    @wm.f_2("topic/%s/searchtag")
    fun searchTags(@wm.t_2("keyword") keyword: String?): z_2<Response<List<Tag>>>

    /**
     * 询问联系方式
     */
    @wm.f_2("topic/%s/askcontact")
    fun getAskContact(@wm.t_2(" topic_id") topicId: String?): z_2<Response<String>>

}
