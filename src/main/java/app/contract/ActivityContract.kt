package app.contract

/** Marks an activity that hosts the app's fragment screens. */
interface ActivityContract
