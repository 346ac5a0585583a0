package com.wellevia.dfga.sdk.app.service;

/**
 * The SDK's background jobs: the upload strategies chosen from the client and monitor configs,
 * and the database upkeep jobs.
 */
public enum ServiceAction {
    CLIENT,
    MONITOR,
    CLIENT_AND_MONITOR,
    CLIENT_OR_MONITOR,
    DELETE_OLDER_EVENTS,
    REACHED_DB_FILE_LIMITATION,
    UPLOAD_APP_TRACE_EVENT
}
