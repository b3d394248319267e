/*
 * Declares the Retrofit endpoints for topic posts: creating, editing, saving, deleting and reading
 * posts, plus commenting, liking, unliking, marking likes read, searching, and asking for contact
 * details. Most lists page by a sequence or cursor value passed back to the server; getMyTopics
 * pages by an Int page. A nullable query argument that is null is left out of the URL, which lets
 * one search path serve several filters. Every result comes inside the Response envelope, with
 * PageResult around paged lists.
 */
package api.service

import io.reactivex.Observable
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
 * Three methods share GET search/%s/topic and differ only in their query keys: searchTopicsByUid
 * sends object_uid, searchTopicsByTag sends tag, and searchTopic sends city with an optional
 * keyword. deleteTopicLike defaults all three ids to null, so a Kotlin caller passes only the ids
 * it has and the rest stay out of the query.
 */
interface TopicApi {

    /**
     * 获取点赞列表
     */
    @retrofit2.http.GET("topic/%s/mylike")
    fun getMyLikedTopics(@retrofit2.http.Query("sequence") sequence: String?): Observable<Response<PageResult<MyTopicLikeBean>>>

    /**
     * Pages the caller's comments by sequence. A null sequence leaves the key out of the request.
     */
    @retrofit2.http.GET("topic/%s/mycomment")
    fun getMyCommentedTopics(@retrofit2.http.Query("sequence") sequence: String?): Observable<Response<PageResult<TopicCommentBean>>>


    /**
     * 获取某一个用户的所有帖子
     */
    @retrofit2.http.GET("search/%s/topic")
    fun searchTopicsByUid(
            @retrofit2.http.Query("sequence") sequence: String?,
            @retrofit2.http.Query("object_uid") uid: String?
    ): Observable<Response<PageResult<TopicBean>>>

    /**
     * 修改帖子
     */
    @retrofit2.http.PUT("v4/topic/%s")
    fun updateTopic(@retrofit2.http.Body paramBuilder: TopicParamBuilder?): Observable<Response<TopicBean>>

    /**
     * 获取帖子详情
     * @param id 攻略帖子的ID
     * @param cid 攻略帖子评论的ID
     */
    @retrofit2.http.GET("topic/%s/detail")
    fun getTopicDetail(@retrofit2.http.Query("id") id: String?, @retrofit2.http.Query("comment_id") cid: String?): Observable<Response<TopicBean>>

    /**
     * 获取帖子评论列表
     */
    @retrofit2.http.GET("topic/%s/commentlist")
    fun getTopicComments(
            @retrofit2.http.Query("topic_id") id: String?,
            @retrofit2.http.Query("sequence") sequence: String?
    ): Observable<Response<PageResult<TopicCommentBean>>>

    /**
     * 删除帖子评论
     */
    @retrofit2.http.DELETE("topic/%s/comment")
    fun deleteTopicComment(@retrofit2.http.Query("comment_id") id: String?): Observable<Response<Any>>

    /**
     * 我的帖子
     */
    @retrofit2.http.GET("topic/%s/my")
    fun getMyTopics(@retrofit2.http.Query("page") page: Int): Observable<Response<PageResult<TopicBean>>>

    /**
     * 创建帖子
     */
    @retrofit2.http.POST("v4/topic/%s")
    fun createTopic(@retrofit2.http.Body paramBuilder: TopicParamBuilder?): Observable<Response<TopicBean>>

    /**
     * 删除帖子
     */
    @retrofit2.http.DELETE("v4/topic/%s")
    fun deleteTopic(@retrofit2.http.Query("id") id: String?): Observable<Response<Any>>

    /**
     * 点赞
     */
    @retrofit2.http.POST("topic/%s/like")
    fun postTopicLike(@retrofit2.http.Body paramBuilder: TopicLikeParamBuilder?): Observable<Response<Any>>

    /**
     *  取消点赞
     */
    @retrofit2.http.DELETE("topic/%s/like")
    fun deleteTopicLike(
            @retrofit2.http.Query("topic_id") topicId: String? = null,
            @retrofit2.http.Query("like_id") likeId: String? = null,
            @retrofit2.http.Query("comment_id") commentId: String? = null
    ): Observable<Response<Any>>

    /**
     * 将点赞通知标记为已读
     */
    @retrofit2.http.POST("topic/%s/readalllike")
    fun readAllLikes(@retrofit2.http.Body paramBuilder: TopicLikeParamBuilder?): Observable<Response<Any>>

    /**
     * 帖子评论
     */
    @retrofit2.http.POST("topic/%s/comment")
    fun postTopicComment(@retrofit2.http.Body paramBuilder: TopicCommentParamBuilder?): Observable<Response<Any>>

    /**
     * 根据攻略主题进行搜索
     */
    @retrofit2.http.GET("search/%s/topic")
    fun searchTopicsByTag(
            @retrofit2.http.Query("sequence") sequence: String?,
            @retrofit2.http.Query("tag") tag: String?
    ): Observable<Response<PageResult<TopicBean>>>

    /**
     * 根据城市查询
     */
    @retrofit2.http.GET("search/%s/topic")
    fun searchTopic(
            @retrofit2.http.Query("city") city: String?,
            @retrofit2.http.Query("sequence") sequence: String?,
            @retrofit2.http.Query("keyword") keyword: String? = null
    ): Observable<Response<PageResult<TopicBean>>>

    /**
     * 搜索攻略主题
     */
    @retrofit2.http.GET("topic/%s/searchtag")
    fun searchTags(@retrofit2.http.Query("keyword") keyword: String?): Observable<Response<List<Tag>>>

    /**
     * 询问联系方式
     */
    @retrofit2.http.GET("topic/%s/askcontact")
    fun getAskContact(@retrofit2.http.Query("topic_id") topicId: String?): Observable<Response<String>>

    /**
     * Both ids are Any? and are sent through toString. A null commentId omits comment_id, as
     * getTopicDetail does with its nullable cid.
     */
    @retrofit2.http.GET("topic/%s/topic")
    fun getTopic(@retrofit2.http.Query("topic_id") topicId: Any?, @retrofit2.http.Query("comment_id") commentId: Any?): io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.topic.TopicBean>>

    /**
     * Pages by a cursor key, while searchTopicsByTag uses a sequence key on the search path.
     */
    @retrofit2.http.GET("topic/%s/topicsbytag")
    fun getTopicsByTag(@retrofit2.http.Query("cursor") cursor: Any?, @retrofit2.http.Query("tag") tag: String?): io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.topic.TopicBean>>>

    /**
     * Filters by a uid key, while searchTopicsByUid sends object_uid. The cursor handling matches
     * getTopicsByTag.
     */
    @retrofit2.http.GET("topic/%s/topicsbyuid")
    fun getTopicsByUid(@retrofit2.http.Query("cursor") cursor: Any?, @retrofit2.http.Query("uid") uid: String?): io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.topic.TopicBean>>>

    /**
     * POSTs the same TopicParamBuilder body that createTopic and updateTopic send, and answers
     * with a TopicBean.
     */
    @retrofit2.http.POST("topic/%s/savetopic")
    fun saveTopic(@retrofit2.http.Body builder: im.zuber.android.api.params.topic.TopicParamBuilder?): io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.topic.TopicBean>>

    /**
     * Sends name, cursor and query keys, while searchTopic uses city, sequence and keyword. Each
     * null argument is left out of the URL.
     */
    @retrofit2.http.GET("topic/%s/searchtopicsbycity")
    fun searchTopicsByCity(@retrofit2.http.Query("name") name: Any?, @retrofit2.http.Query("cursor") cursor: Any?, @retrofit2.http.Query("query") query: String?): io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.topic.TopicBean>>>
}
