package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.f_2;

import sqlite.SqlStatement;

public final class NoOpRoomAdapterB extends f_2 {

    @Override
    public final void a(@NonNull SqlStatement statement, @NonNull Object entity) {
    }

    @Override
    @NonNull
    public final String b() {
        // Matches on levelId, so every row with that levelId is removed.
        return "DELETE FROM `DogBehaviorLevelEntity` WHERE `levelId` = ?";
    }
}
