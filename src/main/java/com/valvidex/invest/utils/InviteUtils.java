/*
 * Checks whether the invite feature is switched on and whether the app build's channel is "laxin".
 */
package com.valvidex.invest.utils;

import com.valvidex.invest.app.App;
import com.valvidex.invest.beans.InviteState;
import com.syw.base.common.channel.ChannelUtils;

public class InviteUtils {

    //邀请好友组件状态是否为开启
    public static boolean isInviteStatusOn(InviteState stateBean){
        // Only the exact string "1" counts as on; a null status gives false.
        return "1".equals(stateBean.getStatus());
    }


    public static boolean isLaxinChannel(){
        return ChannelUtils.getChannel(App.getInstance()).equals("laxin");
    }
}
