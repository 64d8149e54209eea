package dao;

import java.util.List;

import model.AppInfo;

/**
 * Table App of RocketDatabase. Every call blocks: run it off the main thread.
 */
public interface AppDao {
    List<AppInfo> getAll();

    void insert(AppInfo app);

    /** Replaces every stored row with the given apps, in one transaction. */
    void replaceAll(List<AppInfo> apps);
}
