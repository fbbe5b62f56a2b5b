/*
 * Realm-persisted row holding a count, two Boolean flags and an instruction text. The proxy
 * interface getters read the same public fields that the plain setters write.
 */
package app.realm.model;

import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;
import io.realm.app_realm_model_FlagRecordRealmProxyInterface;

/**
 * Realm model exposing count, visible and active through its proxy interface; b(), c() and w()
 * always return null.
 */
public class FlagRecord extends RealmObject implements app_realm_model_FlagRecordRealmProxyInterface {
    public Boolean active;
    public Boolean visible;
    public Integer count;
    public String instruction;

    public FlagRecord() {
        // Only a Realm proxy subclass passes this check, and its object context is injected before
        // the defaults below are set.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // These defaults make count 0 and both flags false, so those getters return non-null until
        // a setter is passed null. Instruction has no default and starts as null.
        setCount(0);
        setActive(false);
        setVisible(false);
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /** The step number. */
    public Integer getCount() {
        return count;
    }

    public String getInstruction() {
        return instruction;
    }

    @Override
    public Integer realmGet$count() {
        return count;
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
    public Boolean realmGet$visible() {
        return visible;
    }

    @Override
    public Boolean realmGet$active() {
        return active;
    }

    @Override
    public String w() {
        return null;
    }
}
