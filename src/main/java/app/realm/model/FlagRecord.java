package app.realm.model;

import realmproxy.RealmProxy;

import io.realm.RealmObject;
import io.realm.l1_2;

/**
 * Realm model exposing count, visible and active through l1_2; b(), c() and w() always return
 * null.
 */
public class FlagRecord extends RealmObject implements l1_2 {
    public Boolean active;
    public Boolean visible;
    public Integer count;
    public String instruction;

    public FlagRecord() {
        if (this instanceof RealmProxy) {
            ((RealmProxy) this).injectObjectContext();
        }
        // Defaults keep every field non-null: count 0, active and visible false.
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
    public Integer a() {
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
    public Boolean d() {
        return visible;
    }

    @Override
    public Boolean e() {
        return active;
    }

    @Override
    public String w() {
        return null;
    }
}
