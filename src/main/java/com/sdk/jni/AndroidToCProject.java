package com.sdk.jni;

/**
 * 消息通知(Android--->CProject)
 * Messages sent from Android to the native project. Each constant's ordinal() is its position
 * in this list, so new constants belong at the end to keep existing ordinals stable.
 */
public enum AndroidToCProject {
	/**
	 * 平台初始化成功
	 */
	PLATFORM_CALLBACK_INIT,
	/**
	 * 平台登陆
	 */
	PLATFORM_CALLBACK_LOGIN,
	/**
	 * 平台返回的id
	 */
	PLATFORM_CALLBACK_ACCOUNT_ID,
	/**
	 * 平台注册
	 */
	PLATFORM_CALLBACK_REGISTER,

	/**
	 * 平台支付
	 */
	PLATFORM_CALLBACK_PAY,
	/**
	 * 游戏暂停
	 */
	PLATFORM_CALLBACK_GAME_PAUSED,
	/**
	 * 游戏恢复
	 */
	PLATFORM_CALLBACK_GAME_RESUME,
	/**
	 * 跟单支付
	 */
	PLATFORM_CALLBACK_TRACE_ORDER,
	/**
	 * 绑定手机
	 */
	PLATFORM_CALLBACK_BINDPHONENUM,
	/**
	 * 微信分享
	 */
	PLATFORM_CALLBACK_SHAREWEIXIN,
	/**
	 * 内购引导- iOS请求商品信息
	 */
	PLATFORM_CALLBACK_REQUESTAPPSTOREPRODUCTINFO,
	/**
	 * 限定活动-检测进度
	 */
	PLATFORM_CALLBACK_CHECKLIMITPROGRESS,
	/**
	 * Android平台推送
	 */
	PLATFORM_CALLBACK_ANDROID,
	/**
	 * 设备信息回调
	 */
	PLATFORM_CALLBACK_DEVICE_INFO,
	/**
	 * 检测更新
	 */
	PLATFORM_CALLBACK_CHECKAPPUPDATE,
	/**
	 * 语音聊天登陆
	 */
	PLATFORM_CALLBACK_VOICE_LOGIN,
	/**
	 * 语音聊天登出
	 */
	PLATFORM_CALLBACK_VOICE_LOGOUT,
	/**
	 * 添加好友信息回调
	 */
	PLATFORM_CALLBACK_VOICE_ADD_FRIEND,
	/**
	 * 删除好友信息回调
	 */
	PLATFORM_CALLBACK_VOICE_DEL_FIREND,
	/**
	 * 搜索好友回调
	 */
	PLATFORM_CALLBACK_VOICE_SEARCH_FRIEND,
	/**
	 * 开始录音回调
	 */
	PLATFORM_CALLBACK_VOICE_RECORD_MSG,
	/**
	 * 语音录完返回
	 */
	PLATFORM_CALLBACK_VOICE_STOP_RECORD_MSG,
	/**
	 * 开始播放回调
	 */
	PLATFORM_CALLBACK_VOICE_PLAY_MSG,
	/**
	 * 播放完成回调
	 */
	PLATFORM_CALLBACK_VOICE_STOP_PLAY_MSG,
	/**
	 * 发送语音回调
	 */
	PLATFORM_CALLBACK_VOICE_SEND_MSG,
	/**
	 * 收到语言信息回调
	 */
	PLATFORM_CALLBACK_VOICE_GET_MSG,
	PLATFORM_CALLBACK_VOICE_DOWN_MSG,
	/**
	 * 进入频道回调
	 */
	PLATFORM_CALLBACK_VOICE_JOIN_CHANNEL,
	/**
	 * 离开频道回调
	 */
	PLATFORM_CALLBACK_VOICE_EXIT_CHANNEL,
	/**
	 * 开始对话回调
	 */
	PLATFORM_CALLBACK_VOICE_START_TALK,
	/**
	 * 结束对话回调
	 */
	PLATFORM_CALLBACK_VOICE_STOP_TALK,
	PLATFORM_CALLBACK_VOICE_EXIT,
	PLATFORM_CALLBACK_VOICE_CHANNEL_REMOVE,
	/**
	 * 加入语音聊天房间
	 */
	PLATFORM_CALLBACK_VOICE_ENTER_ROOM,
	/**
	 * 退出语言聊天房间
	 */
	PLATFORM_CALLBACK_VOICE_LEAVE_ROOM,
	/**
	 * 内存清理
	 */
	PLATFORM_CALLBACK_MEMORY_WARNING,
	/**
	 * 登出
	 * PLATFORM_CALLBACK_LOGOUT is sent both for a logout and for a finished account switch.
	 */
	PLATFORM_CALLBACK_LOGOUT,
	/**
	 * iOS微信分享
	 */
	PLATFORM_CALLBACK_IOS_WX_SHARE,
	/**
	 * 应用宝跟单支付
	 */
	PLATFORM_CALLBACK_TRACE_YINYONGBAO_ORDER,
	/**
	 * 回调给C++项目的完成支付
	 */
	PLATFORM_CALLBACK_PAY_YINYONGBAO,
	/**
	 * back
	 */
	PLATFORM_CALLBACK_GAME_ON_BACKPRESSED,
	/**
	 * 联运创建订单
	 */
	PLATFORM_CALLBACK_TRACE_ORDER_MEIZU,
	/**
	 * FACEBOOK邀请回调
	 */
    PLATFORM_CALLBACK_FACEBOOK_INVITE,
    /**
     * FACEBOOK分享回调
     */
    PLATFORM_CALLBACK_FACEBOOK_SHARE,
    /**
     * VK分享回调
     */
    PLATFORM_CALLBACK_VK_SHARE,
    /**
      * 查询GPS信息回调
      */
	PLATFORM_CALLBACK_QUERY_GPS_LOCATION,
	/**
	 * 开始录像录制
	 */
	PLATFORM_CALLBACK_IOS_START_REC,
	/**
	 * 停止录像录制
	 */
	PLATFORM_CALLBACK_IOS_STOP_REC,
	
	/**
	 * Google推送接收回调函数
	 */
	PLATFORM_CALLBACK_GOOGle_PUSH,
	
	/**
	 * 版本更新完毕
	 */
	PLATFORM_CALLBACK_GAME_RESUME_UPDATE,
	
	/**
	 * SDK语种切换回调
	 */
	PLATFORM_CALLBACK_CHANGE_LANGUAGE,
	
	/**
	 * 台湾官方充值接口
	 */
	PLATFORM_CALLBACK_TAIWAN_CHARGE,
	
	
}
