/*
 * Splits reviews by the user's side: received when revieweeID matches the user, given when
 * reviewerID matches, with list filters for each.
 */
package com.ixvitec.app.helper.model.extensions

import org.openapitools.client.model.Review

fun Review.isReceived(userId: Long): Boolean = revieweeID == userId

fun Review.isGiven(userId: Long): Boolean = reviewerID == userId

fun List<Review>.getReceived(userId: Long) = filter { it.isReceived(userId) }
fun List<Review>.getGiven(userId: Long) = filter { it.isGiven(userId) }
