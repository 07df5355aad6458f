package com.tallaria.pov.core.local.inMemory.model
