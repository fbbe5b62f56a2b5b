/*
 * Realm-persisted row pairing a Long timestamp with an Integer priority and a tags text. The proxy
 * getters read the same public fields that the setters write.
 */
package app.realm.model;

import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;
import io.realm.app_realm_model_TimedRecordRealmProxyInterface;

/**
 * Realm model exposing priority and timestamp through its proxy interface; b(), c() and h() always
 * return null.
 */
public class TimedRecord extends RealmObject implements app_realm_model_TimedRecordRealmProxyInterface {
    public Long timestamp;
    public Integer priority;
    public String tags;

    public TimedRecord() {
        // Only a Realm proxy subclass has its object context injected here, before the defaults
        // are set.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Timestamp and priority default to 0. Tags has no setter and stays null until its public
        // field is assigned.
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
    public Integer realmGet$priority() {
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
    public Long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public String h() {
        return null;
    }
}
