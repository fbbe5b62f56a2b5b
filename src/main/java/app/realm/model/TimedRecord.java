package app.realm.model;

import realmproxy.RealmProxy;

import io.realm.RealmObject;
import io.realm.n1_2;

/**
 * Realm model exposing priority through a() and timestamp through f(); b(), c() and h() always
 * return null.
 */
public class TimedRecord extends RealmObject implements n1_2 {
    public Long timestamp;
    public Integer priority;
    public String tags;

    public TimedRecord() {
        if (this instanceof RealmProxy) {
            ((RealmProxy) this).injectObjectContext();
        }
        // Both fields start at zero rather than null.
        setTimestamp(0L);
        setPriority(0);
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    /** The tag text. */
    public String getTags() {
        return tags;
    }

    @Override
    public Integer a() {
        return priority;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public Long f() {
        return timestamp;
    }

    @Override
    public String h() {
        return null;
    }
}
