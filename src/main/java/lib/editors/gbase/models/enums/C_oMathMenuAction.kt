package lib.editors.gbase.models.enums
