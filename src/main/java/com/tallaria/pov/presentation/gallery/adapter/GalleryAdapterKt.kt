package com.tallaria.pov.presentation.gallery.adapter
