// Stand-in for Udesk's MsgNotice: notice of a new message from an agent.
package cn.udesk.model;

public class MsgNotice {
}
