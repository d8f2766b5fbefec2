package com.zenbetor.berau.hse.data.entity.gamification.JSON;

/**
 * Answer to a reward claim (PATCH /beats2/game/reward/claim); callers read nothing from it.
 */
public class DataResponseClaim {
}
