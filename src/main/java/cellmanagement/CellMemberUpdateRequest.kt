package cellmanagement

/** The body of a cell management request; the repository's callers hand it on as it is. */
class CellMemberUpdateRequest
