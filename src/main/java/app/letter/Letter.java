package app.letter;

import android.text.TextUtils;

import org.json.JSONObject;

import app.common.ErrorReporter;

public final class Letter {

    private final String envelope;
    private final String body;

    public Letter(String str, String str2) {
        this.envelope = str;
        this.body = str2;
    }

    /**
     * Returns null for an empty or null body and for text that is not a JSON object; parse
     * failures are also reported.
     */
    public JSONObject parseBody() {
        if (TextUtils.isEmpty(this.body)) {
            return null;
        }
        try {
            return new JSONObject(this.body);
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    public String getEnvelope() {
        return this.envelope;
    }

    public String getBody() {
        return this.body;
    }

    @Override
    public String toString() {
        return String.format("<Letter envelop=%s body=%s>", new Object[]{this.envelope, this.body});
    }

}
