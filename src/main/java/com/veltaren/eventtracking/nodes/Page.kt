package com.veltaren.eventtracking.nodes

class Page(val id: String, val name: String?)
