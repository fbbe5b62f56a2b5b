package app.realm.model;

import realmproxy.RealmProxy;

import io.realm.RealmObject;
import io.realm.j1_2;

/**
 * Realm model whose accessors a() through f() and s() expose the stored fields to the j1_2
 * interface; b(), c() and s() always return null here.
 */
public class SyncStateRecord extends RealmObject implements j1_2 {

    public Long lastUpdated;
    public Boolean enabled;
    public Boolean synced;
    public Integer retryCount;

    public SyncStateRecord() {
        ((RealmProxy) this).injectObjectContext();
        // Every field starts non-null (0, 0, false, false), so the getters return null only when a
        // setter is passed null.
        setLastUpdated(0L);
        setRetryCount(0);
        setEnabled(false);
        setSynced(false);
    }

    public void setLastUpdated(Long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public Integer a() {
        return retryCount;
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
        return synced;
    }

    @Override
    public Boolean e() {
        return enabled;
    }

    @Override
    public Long f() {
        return lastUpdated;
    }

    @Override
    public String s() {
        return null;
    }
}
