package com.tallaria.pov.business.session.usecase.v2
