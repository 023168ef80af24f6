// Stand-in for Udesk's IUdeskNewMessage: told of each message an agent sends.
package cn.udesk.callback;

import cn.udesk.model.MsgNotice;

public interface IUdeskNewMessage {
    void onNewMessage(MsgNotice msgNotice);
}
