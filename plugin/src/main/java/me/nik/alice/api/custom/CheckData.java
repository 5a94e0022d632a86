package me.nik.alice.api.custom;

/** A check of a player as the API reports it: its full name ("Speed (A)") and violation level. */
public class CheckData {

    private final String fullCheckName;
    private final int violations;

    public CheckData(String fullCheckName, int violations) {
        this.fullCheckName = fullCheckName;
        this.violations = violations;
    }

    public String getFullCheckName() {
        return fullCheckName;
    }

    public int getViolations() {
        return violations;
    }
}
