/*
 * Supplies a fixed list of five sample reviews, all rated 5, for the packages feature. The list is
 * reachable through a top-level value and through a getter that Java sees as packageReviews.
 */
@file:JvmName("ReviewDisplayModelKt")

package com.tallaria.pov.features.packages.ui.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Returns the same shared list on every call, so callers never get a fresh copy.
 */
@JvmName("packageReviews")
fun getPackageReviews(): ImmutableList<ReviewDisplayModel> = PackageReviews

/**
 * A persistent list cannot be changed in place, so one caller cannot alter what another sees. The
 * order written here is the order callers receive.
 */
val PackageReviews: ImmutableList<ReviewDisplayModel> = persistentListOf(
    ReviewDisplayModel(
        title = "Better than our photographer",
        body = "Paid $5k+ for pro photographer, got better photos with POV",
        author = "HappyHost01",
        rating = 5,
    ),
    ReviewDisplayModel(
        title = "Guests loved POV",
        body = "Spent so much money on a photobooth, but our guests had way more fun with POV." +
            " Such a deal and people loved it",
        author = "PartyPlanner22",
        rating = 5,
    ),
    ReviewDisplayModel(
        title = "No brainer!!",
        body = "Disposables are literally 10 times as expensive." +
            " Everyone loved POV. No brainer for your event!!",
        author = "EventFan33",
        rating = 5
    ),
    ReviewDisplayModel(
        title = "Best app ever invented",
        body = "We are sobbing looking at pictures of the best moments of our wedding." +
            " Tugs at the heart strings for sure!",
        author = "NewlywedPair",
        rating = 5
    ),
    ReviewDisplayModel(
        title = "Just wow",
        body = "It has now become a part of every event in my life." +
            " Random nights out, gatherings, EVERYTHING!",
        author = "NightOwl44",
        rating = 5,
    ),
)
