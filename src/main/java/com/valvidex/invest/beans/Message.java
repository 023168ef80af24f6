/*
 * Holds one chat message: text, sender type, message type code, time, optional preset questions
 * and media (URL plus voice duration). Content, sender, type, time and preset questions have
 * setters so the app can build messages itself; the media fields have only getters, so a message
 * built that way has a null mediaUrl and a voiceDuration of 0.
 */
package com.valvidex.invest.beans;

import java.util.List;

/** A message of the AI customer-service chat. */
public class Message {
    private String content;
    private String fromType;
    private int messageType;
    private long time;
    private List<String> presetQuestions;
    private String mediaUrl;
    private int voiceDuration;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<String> getPresetQuestions() {
        return presetQuestions;
    }

    public void setPresetQuestions(List<String> presetQuestions) {
        this.presetQuestions = presetQuestions;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public int getVoiceDuration() {
        return voiceDuration;
    }
}
