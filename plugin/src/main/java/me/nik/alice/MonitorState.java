package me.nik.alice;

/** The answer of the export (SystemLoadMonitor) to a start or stop. */
public enum MonitorState {
    STARTED, ALREADY_RUNNING, STOPPED, NOT_RUNNING
}
