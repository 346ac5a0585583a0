package com.wellevia.push.control;

import android.content.Intent;

import com.wellevia.push.message.WPMessage;

/**
 * Reads a vendor channel's message from the intent of a tapped notification; null when it holds
 * none.
 */
public interface MessageParser {
    WPMessage parse(Intent intent);
}
