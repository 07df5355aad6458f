package com.tallaria.pov.features.packages.usecase
