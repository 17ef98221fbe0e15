package us.dorvobex.core.network.model

/**
 * One identity-verification question; none of its fields are read.
 */
class Question
