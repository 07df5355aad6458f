package com.tallaria.pov.shared_ui.components.bottomsheet.export
