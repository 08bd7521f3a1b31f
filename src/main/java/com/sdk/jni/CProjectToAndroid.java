package com.sdk.jni;

/**
 * 功能调用(CProject--->Android)
 * Functions the native project calls on Android. Since ordinal() follows declaration order,
 * inserting or reordering constants changes the value of every constant after that point;
 * appending at the end leaves existing ones unchanged.
 */
public enum CProjectToAndroid {
    /**
     * 初始化
     */
    PLATFORM_FUNC_INIT,
    /**
     * 更新后初始化
     */
    PLATFORM_FUNC_INIT_AFTER_UPDATE,
    /**
     * 用于登陆
     */
    PLATFORM_FUNC_LOGIN,

    /**
     * 指明是哪个账号
     */
    PLATFORM_FUNC_ACCOUNT_ID,
    /**
     * 注册
     */
    PLATFORM_FUNC_REGISTER,
    /**
     * 支付
     */
    PLATFORM_FUNC_PAY,

    PLATFORM_FUNC_COLLECT_INIT,
    /**
     * 基础信息
     */
    PLATFORM_FUNC_COLLECT,
    /**
     * 创建角色信息
     */
    PLATFORM_FUNC_COLLECTROLEINFO,
    /**
     * 登陆游戏
     */
    PLATFORM_FUNC_LOGINGAMEROLEINFO,
    /**
     * 创建角色
     */
    PLATFORM_FUNC_CREATEROLE,
    /**
     * 进入用户中心
     */
    PLATFORM_FUNC_ENTER_USER_CENTER,
    /**
     * 进入论坛
     */
    PLATFORM_FUNC_ENTER_BBS,
    /**
     * 跟单支付请求
     */
    PLATFORM_FUNC_TRACE_ORDER_REQUEST,
    /**
     * 启用推送
     */
    PLATFORM_FUNC_ENABLE_PUSH,

    /**
     * 开始推送
     */
    PLATFORM_FUNC_STARTANOTFI,

    /**
     * 在指定的天之后推送一个通知
     */
    PLATFORM_FUNC_STARTANOTFIWITHDAY,

    /**
     * 移除保存订单信息
     */
    PLATFORM_FUNC_REMOVESAVEORDER,

    /**
     * 文件保存订单
     */
    PLATFORM_FUNC_CHECKFILEORDER,

    /**
     * 收集广告游戏进入
     */
    PLATFORM_FUNC_COLLECTADGAMESTART,

    /**
     * 收集广告游戏退出
     */
    PLATFORM_FUNC_COLLECTADGAMEEND,

    /**
     * 自定义玩家动作
     */
    PLATFORM_FUNC_COLLECTADCUSTOMEVENT,

    /**
     * 微信分享
     */
    PLATFORM_FUNC_SHAREWEIXIN,

    /**
     * 上传追踪日志
     */
    PLATFORM_FUNC_UPLOADTRACELOG,
    /**
     * 绑定手机号
     */
    PLATFORM_FUNC_BINDPHONENUM,

    /**
     * 退出游戏
     */
    PLATFORM_FUNC_EXITAPPLICATION,
    /**
     * 增量更新打点
     */
    PLATFORM_FUNC_UPLOADPACKAGEUPDATORLOG,
    /**
     * 推送游戏内购引导
     */
    PLATFORM_FUNC_CHECKLIMITPROGRESS,
    /**
     * iOS 请求商品信息
     */
    PLATFORM_FUNC_REQUESTAPPSTOREPRODUCTINFO,
    /**
     * 检测更新
     */
    PLATFORM_FUNC_CHECKAPPUPDATE,

    /**
     * 信息请求
     */
    PLATFORM_FUNC_REQUEST_DEVICE_INFO,
    /**
     * 上传本地文件
     */
    PLATFORM_FUNC_UPLOAD_FILE,
    /**
     * 推出登陆
     */
    PLATFORM_FUNC_LOGOUT,
    /**
     * 切换账号
     */
    PLATFORM_FUNC_SWITCHACCOUNT,

    /**
     * 存储官方的登陆ID
     */
    PLATFORM_FUNC_SAVESNAILOFFICALLOGININFO,

    /**
     * 第几周后推送一个通知
     */
    PLATFORM_FUNC_STARTANOTFIWITHWEEK,

    /**
     * 设置亮度
     */
    PLATFORM_FUNC_ANDROID_SET_BRIGHTNESS,
    /**
     * 场景切换
     */
    PLATFORM_FUNC_ANDROID_ON_CHANGE_SCENEID,
    /**
     * iOS微信分享
     */
    PLATFORM_FUNC_IOS_WX_SHARE,
    /**
     * iOS请求商品信息
     */
    PLATFORM_FUNC_IOS_REQ_PRODUCTS_PRICE,
    /**
     * 应用宝跟单支付
     */
    PLATFORM_FUNC_ANDROID_YYB_PAY,
    /**
     * Android成就
     */
    PLATFORM_FUNC_ANDROID_REPORT_ACHIEVMENT,
    /**
     * iOS上报排名
     */
    PLATFORM_FUNC_IOS_GAMECENTER_REPORT_SCORE,
    /**
     * iOS上报成就
     */
    PLATFORM_FUNC_IOS_GAMECENTER_REPORT_ACHIEVMENT,
    /**
     * iOS游戏中心
     */
    PLATFORM_FUNC_IOS_GAMECENTER_SHOW,
    /**
     * 设置可以登陆内购
     */
    PLATFORM_FUNC_APPSTORE_SETMARKETENABLE,
    /**
     * 通知冻结玩家成功
     */
    PLATFORM_FUNC_APPSTORE_FREEZEPLAYERSUCCEED,
    /**
     * 通知Android登陆成功
     */
    PLATFORM_FUNC_ANDROID_LOGIN_RES,

    /**
     * facebook邀请
     */
    PLATFORM_FUNC_FACEBOOK_INVITE,
    /**
     * facebook点赞
     */
    PLATFORM_FUNC_FACEBOOK_PRAISE,
    /**
     * facebook分享
     */
    PLATFORM_FUNC_FACEBOOK_SHARE,
    /**
     * 公告
     */
    PLATFORM_FUNC_BULLETIN_BOARD,
    /**
     * 打开网页
     */
    PLATFORM_FUNC_SHOW_HTML,
    /**
     * iOS评价游戏
     */
    PLATFORM_FUNC_IOS_RATE_APP,
    /**
     * 修改角色名称
     */
    PLATFORM_FUNC_CHANGE_USER_NAME,
    /**
     * 查询gps信息
     */
    PLATFORM_FUNC_QUERY_GPS_LOCATION,
    /**
     * 开始录像录制
     */
    PLATFORM_FUNC_VIDEO_TAPE_START,
    /**
     * 结束录像录制
     */
    PLATFORM_FUNC_VIDEO_TAPE_STOP,
    /**
     * 开始录像回放
     */
    PLATFORM_FUNC_VIDEO_TAPE_PLAY,
    /**
     * iOS充值返回
     */
    PLATFORM_FUNC_APPSTORE_REPLY_ORDER,
    /**
     * VK分享
     */
    PLATFORM_FUNC_VK_SHARE,
    /**
     * 切换语种
     */
    PLATFORM_FUNC_CHANGE_LANGUAGE,
    /**
     * Google推送
     */
    PLATFORM_FUNC_GOOGle_PUSH,
    /**
     * Google查看成就和比拼
     */
    PLATFORM_FUNC_GOOGLE_SHOW,
    /**
     * Android登陆失败
     */
    PLATFORM_FUNC_ANDROID_LOGIN_FAIL,
    /**
     * Android退出到系统界面
     */
    PLATFORM_FUNC_ANDROID_EXIT_SYSTEM,
    /**
     * 切换语种后重新加载游戏内容
     */
    PLATFORM_FUNC_LANGUAGECHANGE_RESTART,
    /**
     * 台湾官方充值接口
     */
    PLATFORM_FUNC_TAIWAN_CHARGE,
    /**
     * 第三方支付
     */
    PLATFORM_FUNC_THIRDLY_PAY,

}
